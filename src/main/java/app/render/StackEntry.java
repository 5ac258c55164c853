/*
 * Saves where a writer was, as its character position and its paragraph position.
 */
package app.render;

/**
 * Where a writer was: its character position and its paragraph's.
 */
public final class StackEntry {
    public Position position;
    public Position paragraphPosition;
}
