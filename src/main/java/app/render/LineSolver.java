/*
 * Each call to advance consumes one row and appends that row's ColumnMetrics to columns, so
 * columns stays parallel to rows until a row fails. Callers loop on hasPending before each
 * advance. After a failure the solver stops, leaving columns shorter than rows.
 */
package app.render;

import java.util.ArrayList;
import pdf.IntList;

/**
 * Lays the rows of a simple table out one at a time: each row becomes a line of boxes, one per
 * cell, sized from the cell's measured size (major its least width, revision its wanted width,
 * minor its height) and the grid column widths the cell covers. It fails on a row whose cells
 * cover more grid columns than the grid has, when it is strict and a grid is given.
 */
public final class LineSolver {
    public final IntList grid;
    public final ArrayList rows;
    public final boolean strict;
    public final boolean wrapLines;
    /** The solved lines, one ColumnMetrics of LineBox entries per row. */
    public final ArrayList columns = new ArrayList();
    public boolean failed;
    /**
     * Index of the next row to solve; it moves on even when that row fails.
     */
    private int next;

    public LineSolver(IntList grid, ArrayList rows, boolean strict, boolean wrapLines) {
        this.grid = grid;
        this.rows = rows;
        this.strict = strict;
        this.wrapLines = wrapLines;
    }

    public boolean hasPending() {
        return !this.failed && this.next < this.rows.size();
    }

    /**
     * Solves the next row.
     */
    public void advance() {
        Row row = (Row) this.rows.get(this.next++);
        // The check is skipped when the grid is empty, so an empty grid never fails a row.
        if (this.strict && this.grid.size > 0 && row.total > this.grid.size) {
            this.failed = true;
            return;
        }
        ColumnMetrics line = new ColumnMetrics();
        line.entries = new ArrayList();
        int column = 0;
        for (Object o : row.cells) {
            Spacing cell = (Spacing) o;
            int gridWidth = 0;
            // Sums the grid widths of the columns this cell spans, stopping at the grid's end. A
            // cell lying wholly past the grid gets 0 and keeps its measured sizes.
            for (int i = column; i < column + cell.amount && i < this.grid.size; i++) {
                gridWidth += this.grid.get(i);
            }
            column += cell.amount;
            Version2 size = cell.size;
            LineBox box = new LineBox();
            // Wrapped text takes no more than its grid columns give it, if the grid says.
            int wanted = this.wrapLines && gridWidth > 0 ? Math.min(size.revision, gridWidth) : size.revision;
            // Example: grid widths 2000 and 3000, and a cell spanning both with least 1500, wanted
            // 6000 and height 300, with wrapLines set. gridWidth is 5000, wanted is min(6000,
            // 5000) = 5000, and the box is 5000, 5000, 300, 1. Unwrapped, wanted stays 6000.
            box.size = new Version2(Math.max(size.major, gridWidth), Math.max(wanted, gridWidth), size.minor, 1);
            // A fixed font height sets the line height; otherwise the line height is 0.
            box.lineHeight = row.after.font.isFixed() ? row.after.font.value : 0;
            line.entries.add(box);
        }
        this.columns.add(line);
    }
}
