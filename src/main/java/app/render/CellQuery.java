/*
 * Pairs a start with an end cursor; the origin opens the cursor that does the walking and gives
 * the criteria each row must meet.
 */
package app.render;

/**
 * Cells from origin up to the limit row and column, in rows that meet the origin's criteria.
 */
public final class CellQuery {
    public Origin origin;
    public CellCursor limit;

    /**
     * Where a query starts, with the criteria rows must meet.
     */
    public abstract static class Origin {
        public Object criteria;

        public abstract CellCursor openCursor();
    }
}
