/*
 * Turns RTF destinations 53 and 54 into editable range start and end nodes, while destination 52
 * adds names to the parser's string table. onLookahead creates each node, keeps it in currentRange
 * or currentEnd and adds it to the renderer at once. The group start and end callbacks then fill
 * in that same object, so they rely on onLookahead having run first for the destination.
 */
package app.render;

import pdf.ControlWordTable;

public final class EditableRangeHandler extends RtfControlReader {
    public static final ControlWordTable KEYWORDS = new ControlWordTable(new String[]{"\\bkmkcolf", "\\bkmkcoll"});
    public EditableRangeStart currentRange;
    public EditableRangeEnd currentEnd;

    @Override
    public final void onGroupStart(RtfToken token) {
        // Case 53 falls through into case 54, so neither destination reaches the base handler
        // here.
        switch(this.getDocState().destination.offset) {
        case 53:
            String keyword = token.getString();
            // Bits 0-6 hold the first column, bits 8-14 the last one; bit 15 marks them as set.
            switch(KEYWORDS.indexOf(keyword)) {
            case 0:
                EditableRangeStart range = this.currentRange;
                // Mask -128 clears only bits 0-6; a value of 5 on a zero field gives 5 plus bit
                // 15, that is 32773, and bits 8-14 stay as they were.
                range.columns = range.columns & -128 | (token.getInt() & 127 | 32768);
                break;
            case 1:
                range = this.currentRange;
                // Mask -32513 clears only bits 8-14; a value of 3 is shifted to 768 and ORed with
                // bit 15, giving 33536 on a zero field.
                range.columns = range.columns & -32513 | ((token.getInt() & 127) << 8 | 32768);
            }
        case 54:
            return;
        }

        super.onGroupStart(token);
    }

    @Override
    public final void onGroupEnd(RtfToken token) {
        int code = this.getDocState().destination.offset;
        switch(code) {
        case 52:
            // Names registered here are fetched by index later when a range start has no owner id.
            this.parser.stringTable.register(token.text.toString());
            break;
        case 53:
            String value = token.text.toString();
            // Start values must be exactly 16 characters; any other length throws.
            if (value.length() != 16) throw new IllegalArgumentException("incorrect EditableRangeStartValue format");

            String prefix = value.substring(0, 4);
            int ownerIndex = ColumnKeywords.ownerIds.lookup(prefix);
            HexCursor cursor = new HexCursor(value, 3);
            // The byte is made unsigned and then zero-based, so a byte of 1 selects string table
            // entry 0.
            int nameIndex = (cursor.readByte() & 255) - 1;
            cursor.skip(3);
            short column = cursor.readShort();
            // Integer.MIN_VALUE marks a prefix with no owner id; only then is the editor name read
            // from the string table, otherwise the owner id becomes the group and the name stays
            // empty.
            if (ownerIndex != Integer.MIN_VALUE) {
                this.currentRange.editorGroup = ownerIndex;
                this.currentRange.editor = "";
            } else {
                this.currentRange.editorGroup = 0;
                this.currentRange.editor = this.parser.stringTable.getString(nameIndex);
            }

            // This replaces the document position stored as column when onLookahead created the
            // start.
            this.currentRange.column = column;
            break;
        case 54:
            value = token.text.toString();
            if (value.length() != 16) throw new IllegalArgumentException("incorrect EditableRangeEndValue format");

            HexCursor endCursor = new HexCursor(value, 3);
            endCursor.skipByte();
            column = endCursor.readShort();
            this.currentEnd.column = column;
            break;
        default:
            super.onGroupEnd(token);
        }

    }

    @Override
    public final RtfHandler createChild(TypedOffset destination) {
        // Returning this keeps currentRange and currentEnd shared with nested groups.
        switch(destination.offset) {
        case 52:
        case 53:
        case 54:
            return this;
        default:
            return super.createChild(destination);
        }
    }

    @Override
    public final void onLookahead(RtfToken token) {
        int code = this.getDocState().destination.offset;
        Document document = this.parser.document;
        Renderer renderer;
        switch(code) {
        case 53:
            int position = document.getPosition();
            EditableRangeStart start = new EditableRangeStart(document);
            start.editor = "";
            start.kind = 2;
            start.column = position;
            this.currentRange = start;
            renderer = this.parser.renderer;
            renderer.addNode(start);
            break;
        case 54:
            EditableRangeEnd end = new EditableRangeEnd(document);
            this.currentEnd = end;
            renderer = this.parser.renderer;
            renderer.addNode(end);
            break;
        default:
            super.onLookahead(token);
        }

    }

    public EditableRangeHandler(ParseState state) {
        super((ParserContext) state);
    }
}
