/*
 * Drives EditableRangeHandler through two RTF groups, each chosen by the TypedOffset pushed on the
 * parser's state stack. The group pushed with 52 gets the text someone, and the one pushed with 53
 * reads the range start.
 */
package app.render;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EditableRangeHandlerTest {
    @Test
    public void readsTheStartOfAnEditableRange() {
        ParserContext parser = new ParserContext(new Document());
        EditableRangeHandler handler = new EditableRangeHandler(parser);
        parser.stateStack.push(new TypedOffset("", 52));
        handler.onGroupEnd(text("someone"));
        // Popped so the range group below runs under its own entry.
        parser.stateStack.pop();

        parser.stateStack.push(new TypedOffset("", 53));
        handler.onLookahead(null);
        handler.onGroupStart(new RtfToken("\\bkmkcolf", true, 2));
        handler.onGroupStart(new RtfToken("\\bkmkcoll", true, 5));
        // No known owner prefix, editor 1 of the table (one-based), range number 7.
        handler.onGroupEnd(text("0000010000000700"));

        EditableRangeStart start = handler.currentRange;
        // The column bounds pack into one value: 0x8000 | 5 << 8 | 2 is 0x8502, with the last
        // column 5 from bit 8 up and the first column 2 in the low byte.
        assertEquals(0x8000 | 5 << 8 | 2, start.columns);
        // The editor is the name read in the first group.
        assertEquals("someone", start.editor);
        assertEquals(0, start.editorGroup);
        assertEquals(7, start.column);
    }

    private static RtfToken text(String value) {
        RtfToken token = new RtfToken(null, false, 0);
        token.text.append(value);
        return token;
    }
}
