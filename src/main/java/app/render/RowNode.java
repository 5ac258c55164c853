/*
 * A table row in the layout tree. It finds cells by grid column, lazily makes the Flow box that
 * its cells' boxes are stored in, and reads header status from its Grid properties. copy gives a
 * bare row with the same mode and direction.
 */
package app.render;

/**
 * A table row of the layout tree, node kind 8: its cells are its children (from first to last),
 * and the boxes laid out for them go in the row's box. endNode is the cell that ends the row;
 * leading is the space before the row's first cell.
 */
public class RowNode extends LayoutGroup {
    /**
     * Copied by copy; the other row fields are not.
     */
    public boolean horizontal;
    public LayoutNode endNode;
    public int leading;
    /** The grid column the row's first cell starts at. */
    public int startOffset;
    /** The row's box, made when the first cell box is placed. */
    public Widget firstBox;
    /** Grid columns left empty before the first cell and after the last. */
    public int skipBefore;
    public int skipAfter;
    /** The space after the row. */
    public int span;

    @Override
    public int getNodeKind() {
        return 8;
    }

    public final boolean isHorizontal() {
        return this.horizontal;
    }

    public final Grid getFormat() {
        // Casts props, so getFormat and isRepeated throw ClassCastException when props is not a
        // Grid.
        return (Grid) this.props;
    }

    /**
     * Whether the row is repeated at the top of each part the table goes on to, as header rows
     * are.
     */
    public final boolean isRepeated() {
        return getFormat().isHeader();
    }

    /**
     * The cell that starts at the grid column; with covering, also one that spans over it. Null
     * when there is none.
     */
    public final LayoutNode2 getCell(int column, boolean covering) {
        // The walk starts at head and follows previous links, and the first match wins.
        for (LayoutNode node = this.head; node != null; node = node.previous) {
            if (node instanceof LayoutNode2) {
                LayoutNode2 cell = (LayoutNode2) node;
                int start = cell.getOffset();
                // A cell at offset 2 with span 3 covers columns 2 to 4: getCell(4, true) returns
                // it, while getCell(4, false) and getCell(5, true) do not.
                if (start == column || covering && start < column && column < start + cell.getSpanValue()) {
                    return cell;
                }
            }
        }
        return null;
    }

    @Override
    public Node getBoxStore(Widget widget) {
        // The widget argument is not used; the first call makes the box and later calls return
        // that same box.
        if (this.firstBox == null) {
            // The Flow names this row as both its node and its owner.
            Flow row = new Flow();
            row.node = this;
            row.owner = this;
            this.firstBox = row;
        }
        return (Node) this.firstBox;
    }

    @Override
    public RowNode copy() {
        // The copy has no children, endNode, leading, offsets or box; only mode and horizontal
        // carry over.
        RowNode copy = new RowNode();
        copy.setProperties(this.mode);
        copy.horizontal = this.horizontal;
        return copy;
    }
}
