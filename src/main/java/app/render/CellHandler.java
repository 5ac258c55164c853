/*
 * Single-method interface, so a lambda taking one token can implement it.
 */
package app.render;

/**
 * Handles the table cell words a style definition may hold; false for a word it does not know.
 */
public interface CellHandler {
    boolean handle(RtfToken token);
}
