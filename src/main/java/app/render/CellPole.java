/*
 * Holds a raw array of grid values, null until it is assigned.
 */
package app.render;

/**
 * Grid values worked out for a table, row or cell.
 */
public final class CellPole {
    public int[] values;
}
