/*
 * Checks that LineLayout wraps text read from a binary record into lines inside a box. layOut
 * builds the smallest context the layout needs: a little-endian record, a style with font size 10,
 * a font entry, a stub token factory and a presenter that collects the output. It then digs the
 * laid-out lines out of the presented layers. A 100-wide box holds 20 characters of width 5, so
 * the tests count lines and read each line's starting y.
 */
package pdf;

import static org.junit.Assert.assertEquals;

import app.render.RenderState;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class LineLayoutTest {
    @Test
    public void wrapsTextIntoLinesOneAdvanceApart() {
        Layer entry = layOut("aaaa bbbb cccc dddd eeee ffff");

        // The 29 characters wrap as "aaaa bbbb cccc dddd " (20 characters) followed by "eeee
        // ffff".
        assertEquals(2, entry.children.size());
        assertEquals(8f, MapUtil.getY(((Layer) entry.children.get(0)).path.points.get(0)), 1e-4);
        // The second line starts 10 below the first, the same as the style's font size.
        assertEquals(18f, MapUtil.getY(((Layer) entry.children.get(1)).path.points.get(0)), 1e-4);
    }

    @Test
    public void blanksBetweenWordsTakeTheirWidth() {
        // Twenty characters of width 5 fill the line of 100, so the fifth word wraps.
        assertEquals(2, layOut("aaaa bbbb cccc dddd eeee").children.size());
    }

    /** Lays the text out in a box 100 wide, with characters 5 wide, and gives the laid-out lines. */
    private static Layer layOut(String text) {
        // The header is 24 bytes, two ints and four floats, followed by 2 bytes per UTF-16
        // character.
        ByteBuffer record = ByteBuffer.allocate(24 + text.length() * 2).order(ByteOrder.LITTLE_ENDIAN);
        // The font id 7 has to match the key used in resources.fonts; then come the character
        // count and the box's four floats, with width 100.
        record.putInt(7).putInt(text.length()).putFloat(0).putFloat(0).putFloat(100).putFloat(1000);
        record.put(text.getBytes(StandardCharsets.UTF_16LE));

        LayoutContext context = new LayoutContext();
        context.reader = new StreamReader(record.array());
        context.settings = new TextSettings();
        RenderContext renderContext = new RenderContext('\0', 0);
        // The render context and the layout context refer to each other, so both links are set.
        renderContext.payload = context;
        context.context = renderContext;
        Resources resources = new Resources();
        StyleEntry style = new StyleEntry();
        style.fontSize = 10;
        resources.styles.put(0, style);
        resources.fonts.put(7, new FontInfo());
        context.resources = resources;
        RenderState render = new RenderState();
        // Every factory method returns null, so no font faces are built.
        render.tokenFactory = new TokenFactory() {
            public FontFace withFlag(FontFace source, int value, boolean flag) {
                return null;
            }

            public FontFace createToken(int kind, String text) {
                return null;
            }

            public FontFace createNamedToken(int kind, String text) {
                return null;
            }
        };
        context.render = render;
        Presenter presenter = new Presenter();
        app.host.Host host = new app.host.Host();
        host.presenter = presenter;
        context.host = host;

        LineLayout layout = new LineLayout();
        layout.graphicsState = new GraphicsState();
        layout.layoutContext = context;
        layout.layoutLines();

        // The presenter's first layer holds the laid-out entry two levels down, and that entry's
        // children are the lines.
        return (Layer) ((Layer) ((Layer) presenter.presented.get(0)).children.get(0)).children.get(0);
    }
}
