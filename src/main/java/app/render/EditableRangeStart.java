package app.render;

/**
 * The start of a range that a user or group may edit in a protected document (node type 11).
 * columns: bit 15 marks a column range in a table, bits 0-6 the first column and bits 8-14 the
 * last column plus one. editorGroup: 0 none, 1 everyone, ... (see PermissionNames.EDIT_GROUPS).
 * A range read from RTF also keeps its document, kind and column (the number that links it to
 * its end).
 */
public final class EditableRangeStart extends InlineNode {
    public final int id;
    /**
     * Example: 0x8502 has bit 15 set for a column range, first column 2 and last-plus-one 5, so it
     * covers columns 2 to 4.
     */
    public int columns;
    public String editor;
    public int editorGroup;
    public Document document;
    public int kind;
    public int column;

    public EditableRangeStart(int id) {
        this.id = id;
    }

    /**
     * Made from a document, the id is 0 and the document is kept; kind and column are set after
     * construction.
     */
    public EditableRangeStart(Document document) {
        this(0);
        this.document = document;
    }

    @Override
    public int getNodeType() {
        return 11;
    }
}
