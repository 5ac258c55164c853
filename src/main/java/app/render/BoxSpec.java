/*
 * Two independent sizing modes, one per axis, using the codes above.
 */
package app.render;

/**
 * How a box is sized: 0 automatic, 1 fixed, 2 relative to its parent, 3 relative to the page.
 */
public final class BoxSpec {
    public int widthMode;
    public int heightMode;
}
