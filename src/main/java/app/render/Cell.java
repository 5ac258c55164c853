/*
 * Cell that serves both as a drawn box and as a table node. blocks keeps the content in order,
 * getLastBlock reads its end, and pending returns a clone to work out bounds on.
 */
package app.render;

/**
 * A table cell as drawn: the data it carries and the bounds worked out for it; as a node of a
 * table, its properties and content blocks.
 */
public class Cell extends Pending implements DocumentBase {
    public Object data;
    /**
     * As a node of a table: the cell's properties.
     */
    public LayoutProps cellFormat = new LayoutProps();
    /** The blocks of content, in order. */
    public final java.util.ArrayList<Object> blocks = new java.util.ArrayList<>();

    public final Object getLastBlock() {
        // Null for an empty cell, so callers need no size check.
        return this.blocks.isEmpty() ? null : this.blocks.get(this.blocks.size() - 1);
    }

    /**
     * A copy to work bounds out on, so that this cell keeps its own.
     */
    public final Pending pending() {
        try {
            return (Pending) clone();
        } catch (CloneNotSupportedException e) {
            // The checked exception, which is thrown when the class is not Cloneable, is rethrown
            // unchecked so that pending declares nothing.
            throw new IllegalStateException(e);
        }
    }
}
