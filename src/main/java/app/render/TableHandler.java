/*
 * Subclasses receive style-definition tokens one at a time through handle, and nestingLevel is
 * state kept between calls.
 */
package app.render;

/**
 * Handles the table words a style definition may hold; nestingLevel is the kind of table part
 * (first row, last column, ...) a table style's following words apply to, 0 the whole table.
 */
public abstract class TableHandler {
    public int nestingLevel;

    public abstract boolean handle(RtfToken token);
}
