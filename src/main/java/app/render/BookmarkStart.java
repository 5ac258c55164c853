/*
 * A bookmark start with its source document, kind and an optional column range; both column bounds
 * start at -1.
 */
package app.render;

/**
 * The start of a bookmark as read; in a table it may cover a range of columns.
 */
public final class BookmarkStart extends Bookmark {
    public final DocumentSource document;
    public final int kind;
    public int firstColumn = -1;
    public int lastColumn = -1;

    public BookmarkStart(DocumentSource document, String name, int kind) {
        super(name, true);
        this.document = document;
        this.kind = kind;
    }

    public final void setFirstColumn(int column) {
        this.firstColumn = column;
    }

    public final void setLastColumn(int column) {
        this.lastColumn = column;
    }

    public final int getFirstColumn() {
        return this.firstColumn;
    }

    public final int getLastColumn() {
        return this.lastColumn;
    }

    /**
     * Whether the bookmark covers a range of table columns.
     */
    public final boolean isInside(Paragraph paragraph) {
        // Delegates to isDescendantOf, so the result is whether this bookmark lies inside the
        // given paragraph; the column range plays no part.
        return isDescendantOf(paragraph);
    }

    public final boolean isColumn() {
        // Both bounds must be set to 0 or more, so setting only the first still counts as no
        // column range.
        return this.firstColumn >= 0 && this.lastColumn >= 0;
    }
}
