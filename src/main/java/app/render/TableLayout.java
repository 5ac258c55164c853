/*
 * Table layout part reported as item kind 8, whose start is the inherited offset. Pieces of a
 * table that spans pages form a singly linked chain through continuation, and the last piece has
 * none. Nesting is found by walking parent links upward.
 */
package app.render;

/**
 * The layout of a table, or of the rows of one on a page; its model is the RowModel of the row it
 * starts with.
 */
public class TableLayout extends LayoutPart {
    public LayoutPart firstChild;
    /**
     * Set when the table holds the paragraph mark that follows it.
     */
    public boolean ownsParagraphMark;
    public boolean floating;
    /**
     * The part that continues this table on the next page, or null.
     */
    public TableLayout continuation;

    @Override
    public int getItemKind() {
        return 8;
    }

    public int getStart() {
        return this.offset;
    }

    public boolean isFloating() {
        return this.floating;
    }

    /**
     * Whether no piece of the table follows this one.
     */
    public boolean isFinal() {
        return this.continuation == null;
    }

    /**
     * Whether the table stands inside another table.
     */
    public boolean isNested() {
        return getOuterTable() != null;
    }

    /**
     * The nearest table holding this one, or null.
     */
    public TableLayout getOuterTable() {
        // Walks every ancestor, not only the direct parent, so any non-table parts between two
        // tables are skipped; the first table found is the nearest.
        for (LayoutPart part = this.parent; part != null; part = part.parent) {
            if (part instanceof TableLayout) {
                return (TableLayout) part;
            }
        }
        return null;
    }
}
