/*
 * Mutable rectangle in float units.
 */
package app.render;

/**
 * A rectangle that children are laid out in.
 */
public final class LayoutArea {
    public float x;
    public float y;
    public float width;
    public float height;
}
