/*
 * Table model node built with kind 8 under its parent; length is a public field that callers keep
 * current, and getLength returns it as it is.
 */
package app.render;

/**
 * A table of a story; its lastNode is the RowModel of its last row.
 */
public class TableModel extends ChildModel {
    public int length;

    public TableModel(LayoutModel parentNode) {
        super(8, parentNode);
    }

    /**
     * The length of the table's text.
     */
    public int getLength() {
        return this.length;
    }
}
