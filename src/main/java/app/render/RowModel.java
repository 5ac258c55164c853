/*
 * Links a table row to its table and layout. Rows are the layout models of kind 16.
 */
package app.render;

/**
 * A row of a table; parent is its TableModel and layout the TableLayout it is laid out in. Its
 * lastNode is the last TableSegment its rows are laid out in.
 */
public class RowModel extends LayoutModel {
    /**
     * Typed Object; isLastRow casts it to TableModel and throws ClassCastException for any other
     * value.
     */
    public Object parent;
    public Object layout;

    public RowModel(TableModel parent) {
        super(16);
        this.parent = parent;
    }

    public boolean isLastRow() {
        // Compares by identity with the table's lastNode.
        return ((TableModel) this.parent).lastNode == this;
    }
}
