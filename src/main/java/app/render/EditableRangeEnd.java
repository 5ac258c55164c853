/*
 * An inline end mark whose id is set at construction; one made from a document gets id 0. document
 * and column are public and are filled in after construction.
 */
package app.render;

/**
 * The end of an editable range (node type 12), with the id of its start. One read from RTF keeps
 * its document and column, the number that links it to its start.
 */
public final class EditableRangeEnd extends InlineNode {
    public final int id;
    public Document document;
    public int column;

    public EditableRangeEnd(int id) {
        this.id = id;
    }

    public EditableRangeEnd(Document document) {
        this(0);
        this.document = document;
    }

    @Override
    public int getNodeType() {
        return 12;
    }
}
