/*
 * Abstract cursor over sheet cells. row, column and sheet are plain fields; subclasses move the
 * cursor with advance or moveTo, read the cell with current, and test the current row against
 * criteria with matches.
 */
package app.render;

/**
 * Position on a sheet's cells that can move forward.
 */
public abstract class CellCursor {
    public int row;
    public int column;
    public Sheet sheet;

    /**
     * Moves count cells forward along the row; false when that leaves the row.
     */
    public abstract boolean advance(int count);

    public abstract boolean moveTo(int row, int column);

    public abstract Object current();

    /**
     * Whether the row the cursor is on meets the criteria.
     */
    public abstract boolean matches(Object criteria);

    /**
     * The sheet a cursor walks.
     */
    public interface Sheet {
        Countable rows();
    }
}
