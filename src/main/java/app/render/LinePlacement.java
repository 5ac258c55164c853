/*
 * Records only the line box that a table's rows start drawing from.
 */
package app.render;

/**
 * Where a table is drawn among the lines of the text: the line its rows are drawn from.
 */
public final class LinePlacement {
    public Barrier line;
}
