/*
 * Holds one int, start, for a saved group state.
 */
package app.render;

/**
 * A saved group state: where in the content the group started.
 */
public final class SavedState {
    public int start;
}
