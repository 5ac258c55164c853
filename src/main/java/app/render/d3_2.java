/*
 * A table style that decides which conditional overrides apply to a cell from the cell's place
 * among its siblings. position counts the earlier siblings through c_3, and count walks forward
 * through b, so position plus count gives the total number of siblings. The constructor sets f to
 * 3; the table and cell property maps start empty.
 */
package app.render;

import java.util.ArrayList;

/**
 * A table style: G its table and E its cell properties, and the conditional overrides for
 * parts of a table.
 */
public final class d3_2 extends V2_2 {
    public NI G = new NI();
    public NI E = new NI();
    public final Overrides overrides = new Overrides();

    /** The conditional overrides. */
    public static final class Overrides {
        private final ArrayList<M_2> items = new ArrayList<>();

        public final ArrayList<M_2> c() {
            return items;
        }
    }

    public d3_2() {
        f = 3;
    }

    /** True when the style has conditional overrides. */
    public final boolean v() {
        return !overrides.items.isEmpty();
    }

    public final Overrides j0() {
        return overrides;
    }

    /** True when the override applies to the cell, by the cell's row and column position. */
    public final boolean v0(r_2 cell, M_2 override) {
        // columns is the number of cells in the row: the third of five cells has position 2 and
        // count 3, which gives 5.
        int column = position(cell);
        int columns = column + count(cell);
        g2_2 row = cell.parent;
        // A cell with no parent counts as row 0 of a single row, so it is both the first and the
        // last row.
        int rowIndex = row == null ? 0 : position(row);
        int rows = row == null ? 1 : rowIndex + count(row);
        boolean firstRow = rowIndex == 0;
        boolean lastRow = rowIndex == rows - 1;
        boolean firstCol = column == 0;
        boolean lastCol = column == columns - 1;
        switch (override.a) {
            case 0:
                return firstRow;
            case 1:
                return lastRow;
            case 2:
                return firstCol;
            case 3:
                return lastCol;
            case 4:
                // Rows are counted from 0, so the first row is even and case 4 picks the 1st, 3rd
                // and 5th rows.
                return rowIndex % 2 == 0;
            case 5:
                return rowIndex % 2 == 1;
            case 6:
                return column % 2 == 0;
            case 7:
                return column % 2 == 1;
            case 8:
                return firstRow && firstCol;
            case 9:
                return firstRow && lastCol;
            case 10:
                return lastRow && firstCol;
            case 11:
                return lastRow && lastCol;
            default:
                // Codes outside 0 to 11 apply to every cell.
                return true;
        }
    }

    private static int position(g2_2 node) {
        int index = 0;
        // Walks back through c_3, so the cost grows with the index.
        for (g2_2 n = node.c_3; n != null; n = n.c_3) {
            index++;
        }
        return index;
    }

    private static int count(g2_2 node) {
        int count = 0;
        // Counts the node itself and every sibling after it through b.
        for (g2_2 n = node; n != null; n = n.b) {
            count++;
        }
        return count;
    }
}
