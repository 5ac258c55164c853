/*
 * Models a table whose column widths feed its bounds: registerSpan records changed cells and drops
 * the bounds, and computeBounds rebuilds them from the sum of the widths. A table split over parts
 * is chained through nextLayout, which getLast follows to the end. getHeaderHeight sums the
 * heights of the header rows. copy makes a fresh table that keeps only the mode properties and the
 * direction.
 */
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
    /** What the table knows about the text box it may sit in. */
    public ParaData data = new ParaData();
    /** Bits that keep the table off the fast layout. */
    public int flags;
    /** Where the table was placed; Integer.MIN_VALUE until it is. */
    public int offset = Integer.MIN_VALUE;
    public Cache cache;
    /** The line the table is drawn from, once it is placed among the lines of the text. */
    public LinePlacement placement;

    /**
     * Whether the table goes on from a cell of another table: it is nested in one.
     */
    public final boolean isContinued() {
        // Decided by the type of the parent alone.
        return this.parent instanceof LayoutNode2;
    }

    /**
     * The height of the header rows that lead the table, which are repeated in each part it goes
     * on to.
     */
    public final int getHeaderHeight() {
        int height = 0;
        for (LayoutNode row = this.first; row instanceof RowNode && ((RowNode) row).getFormat().isHeader(); row = row.previous) {
            // A header row with no box adds 0 to the height.
            Widget box = ((RowNode) row).firstBox;
            height += box != null ? box.getHeight() : 0;
        }
        return height;
    }

    public final boolean hasFlag() {
        return this.flags != 0;
    }

    public final StyleRecord getStyle() {
        return this.style;
    }

    /**
     * Whether the table goes on in a later part.
     */
    public final boolean hasNext() {
        return this.nextLayout != null;
    }

    /**
     * The last part the table goes on in; the table itself when it does not go on.
     */
    public final LayoutState getLast() {
        LayoutState last = this;
        // Stops at the first nextLayout that is not a LayoutState and returns the table before it.
        while (last.nextLayout instanceof LayoutState) {
            last = (LayoutState) last.nextLayout;
        }
        return last;
    }

    public final int getOffset() {
        return this.offset;
    }

    public final Cache getCache() {
        return this.cache;
    }

    public final void clearCache() {
        this.cache = null;
    }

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
        // A cell already listed is not added twice, but the bounds are cleared either way.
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
        // Example: widths 100, 250 and 150 sum to 500; with no columns the sum is 0.
        for (int column : this.columnWidths) {
            width += column;
        }
        return width;
    }

    public final void computeBounds() {
        int width = spanWidth();
        // The minimum and the maximum are both the summed width, so widths summing to 500 give
        // SpanBounds(500, 500).
        this.bounds = new SpanBounds(width, width);
    }

    @Override
    public int getNodeKind() {
        return 4;
    }

    @Override
    public LayoutState copy() {
        // The copy starts with empty column widths, no bounds, cache or placement, and offset
        // Integer.MIN_VALUE, so it counts as not yet placed.
        LayoutState copy = new LayoutState();
        copy.setProperties(this.mode);
        copy.direction = this.direction;
        return copy;
    }
}
