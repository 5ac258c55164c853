/*
 * Drives the handler through the control words of a latent-styles group, as in the RTF shown in
 * the comment. It checks the maximum stored on the document, the exception entry made when the
 * group ends, and that the handler's working values return to the defaults.
 */
package app.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SectionControlTest {
    @Test
    public void readsLatentStyles() {
        ParserContext parser = new ParserContext(new Document());
        SectionControl handler = new SectionControl(parser);
        // {\*\latentstyles\lsdstimax376\lsdprioritydef99{\lsdlockedexcept\lsdqformat1\lsdpriority9 heading 1;}}
        handler.onGroupStart(new RtfToken("\\lsdstimax", true, 376));
        handler.onGroupStart(new RtfToken("\\lsdprioritydef", true, 99));
        parser.stateStack.push(new TypedOffset("\\lsdlockedexcept", 117));
        handler.onLookahead(null);
        handler.onGroupStart(new RtfToken("\\lsdqformat", true, 1));
        handler.onGroupStart(new RtfToken("\\lsdpriority", true, 9));
        // The group end carries the style name text, which completes the exception entry with the
        // values read since the lookahead.
        handler.onGroupEnd(text("heading 1;"));

        SectionProps props = parser.document.styles.sectionProps;
        assertEquals(376, props.maxIndex);
        SectionEntry entry = props.entries.get(1);
        assertEquals(9, entry.sectionType);
        assertTrue(entry.firstPage);
        // The next entry starts from the defaults again.
        assertEquals(99, handler.sectionType);
        assertFalse(handler.firstPage);
    }

    /**
     * Builds a token with no control word, whose text holds what a group end receives.
     */
    private static RtfToken text(String value) {
        RtfToken token = new RtfToken(null, false, 0);
        token.text.append(value);
        return token;
    }
}
