package app.render;

/**
 * A table of the layout tree, node kind 4.
 */
public class LayoutState extends LayoutGroup {
    /** See Layouts for the directions. */
    public int direction;
    public int[] columnWidths = new int[0];
    public SpanBounds bounds;
    /** Cells whose widths must be worked out again. */
    public final java.util.ArrayList<LayoutNode2> changedSpans = new java.util.ArrayList<>();

    public final int getDirection() {
        return this.direction;
    }

    public final int[] getColumnWidths() {
        return this.columnWidths;
    }

    /**
     * Notes that the cell's widths changed; the table's bounds are worked out again.
     */
    public final void registerSpan(LayoutNode2 cell) {
        if (!this.changedSpans.contains(cell)) {
            this.changedSpans.add(cell);
        }
        this.bounds = null;
    }

    /**
     * The sum of the column widths.
     */
    public final int spanWidth() {
        int width = 0;
        for (int column : this.columnWidths) {
            width += column;
        }
        return width;
    }

    public final void computeBounds() {
        int width = spanWidth();
        this.bounds = new SpanBounds(width, width);
    }

    @Override
    public int getNodeKind() {
        return 4;
    }

    @Override
    public LayoutState copy() {
        LayoutState copy = new LayoutState();
        copy.setProperties(this.mode);
        copy.direction = this.direction;
        return copy;
    }
}
