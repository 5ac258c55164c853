/*
 * A Paint holding a single int colour, 0 until set.
 */
package app.render;

/**
 * A fill with one colour.
 */
public final class Solid extends Paint {
    public int color;
}
