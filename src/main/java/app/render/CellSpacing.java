/*
 * A Measure whose constructor takes the value first, then the type.
 */
package app.render;

/**
 * The spacing between a table's cells.
 */
public final class CellSpacing extends Measure {
    public CellSpacing(int value, int type) {
        super(value, type);
    }
}
