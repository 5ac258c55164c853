package app.render;

/**
 * A table cell as drawn: the data it carries and the bounds worked out for it; as a node of a
 * table, its properties and content.
 */
public class Cell extends Pending implements DocumentBase {
    public Object data;
    /**
     * As a node of a table: the cell's properties and its paragraphs and tables, in order.
     */
    public LayoutProps cellFormat = new LayoutProps();
    public final java.util.ArrayList<Object> children = new java.util.ArrayList<>();

    /**
     * A copy to work bounds out on, so that this cell keeps its own.
     */
    public final Pending pending() {
        try {
            return (Pending) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
