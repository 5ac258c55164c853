/*
 * Feeds control-word tokens to RtfControlWordHandler.dispatch and checks the values it stores,
 * keyed by numeric id, in the format of the parser's current group. Each dispatch must report that
 * it handled the token.
 */
package app.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RtfControlWordHandlerTest {
    @Test
    public void setsTheCharacterFormatOfTheCurrentGroup() {
        ParseState parser = new ParseState(new Document());
        RtfControlWordHandler handler = new RtfControlWordHandler(parser, (RtfGroupDestination) null);

        assertTrue(handler.dispatch(new RtfToken("\\fs", true, 28)));
        assertTrue(handler.dispatch(new RtfToken("\\b", false, 0)));
        assertTrue(handler.dispatch(new RtfToken("\\ul", false, 0)));
        assertTrue(handler.dispatch(new RtfToken("\\dn", true, 6)));

        Position format = parser.stateStack.current().getFormat();
        // The size goes to both script slots while no direction word was read.
        assertEquals(28, format.get(190));
        assertEquals(28, format.get(350));
        assertEquals(BoolValue.TRUE, format.get(60));
        assertEquals(1, format.get(140));
        // \dn 6 is expected negated, as -6.
        assertEquals(-6, format.get(200));
    }

    @Test
    public void storesQuarterPointExpansionInTwips() {
        ParseState parser = new ParseState(new Document());
        RtfControlWordHandler handler = new RtfControlWordHandler(parser, (RtfGroupDestination) null);

        assertTrue(handler.dispatch(new RtfToken("\\expnd", true, 8)));

        // \expnd 8 is expected as 40, five times the parameter.
        assertEquals(40, parser.stateStack.current().getFormat().get(150));
    }
}
