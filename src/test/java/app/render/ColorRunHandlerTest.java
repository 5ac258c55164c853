/*
 * Feeds ColorRunHandler the tokens of a three-entry color table by hand, each ";" text token
 * closing one entry. It then checks the colors and theme colors stored in the parser state's
 * table.
 */
package app.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import pdf.RgbColor;

public class ColorRunHandlerTest {
    @Test
    public void readsTheColorTable() {
        ParseState state = new ParserContext(new Document());
        ColorRunHandler handler = new ColorRunHandler(state, 0);
        // {\colortbl ;\red255\green0\blue0;\caccentone\ctint128;}
        handler.onLookahead(null);
        // An entry with no color words gives RgbColor.AUTO at index 0.
        handler.onGroupEnd(text(";"));
        // Red, green and blue words with values build the explicit color of entry 1, which gets no
        // theme color.
        handler.onGroupStart(new RtfToken("\\red", true, 255));
        handler.onGroupStart(new RtfToken("\\green", true, 0));
        handler.onGroupStart(new RtfToken("\\blue", true, 0));
        handler.onGroupEnd(text(";"));
        // A theme color word plus a tint fills themeColors at index 2, with index 4 and tint 128.
        handler.onGroupStart(new RtfToken("\\caccentone", false, 0));
        handler.onGroupStart(new RtfToken("\\ctint", true, 128));
        handler.onGroupEnd(text(";"));

        assertEquals(RgbColor.AUTO, state.colorTable.colors.get(0));
        assertEquals(new RgbColor(255, 0, 0), state.colorTable.colors.get(1));
        assertNull(state.colorTable.themeColors.get(1));
        assertEquals(4, state.colorTable.themeColors.get(2).index);
        assertEquals(128, state.colorTable.themeColors.get(2).tint);
    }

    private static RtfToken text(String value) {
        RtfToken token = new RtfToken(null, false, 0);
        token.text.append(value);
        return token;
    }
}
