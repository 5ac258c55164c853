/*
 * Abstract start-side connection, with a helper that measures a column's leading space.
 */
package app.render;

/**
 * A connection on the start side of a segment.
 */
public abstract class Guide extends Connection {
    /**
     * The room the guide of a column takes before its notes: the spacing before its left
     * connection, or none.
     */
    public static int measure(ChainWidget column) {
        // A column without a left connection gets 0.
        return column.leftConnection != null ? column.leftConnection.getSpacingBefore() : 0;
    }
}
