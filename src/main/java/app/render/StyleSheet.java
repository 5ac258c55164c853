package app.render;

/**
 * A style sheet; index is its slot in a StyleContext.
 */
public final class StyleSheet {
    public int index;
}
