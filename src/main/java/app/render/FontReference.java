/*
 * A mutable pair of a theme font index and an optional text colour.
 */
package app.render;

/**
 * A shape style's reference to a theme font (0 none, 1 major, 2 minor), with the colour text in it
 * takes; null for no colour.
 */
public final class FontReference {
    public int index;
    public ColorValue color;
}
