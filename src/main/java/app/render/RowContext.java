/*
 * Extends the table reading state with the row's default cell style name and its cells in read
 * order.
 */
package app.render;

import java.util.ArrayList;

/**
 * A table row while it is read: the cell style its cells fall back to and the cells read so far.
 */
public class RowContext extends TableContext {
    public String defaultCellStyle;
    public final ArrayList<TableCellEntry> cells = new ArrayList<>();
}
