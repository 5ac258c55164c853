/*
 * One method that takes a token and reports whether it consumed it.
 */
package app.render;

/**
 * Handles the table row words a style definition may hold; false for a word it does not know.
 */
public interface RowHandler {
    boolean handle(RtfToken token);
}
