/*
 * Converts between a shape's Bounds and edge coordinates: of reads the four edges, and apply
 * builds a new Bounds from them.
 */
package app.render;

import pdf.Bounds;

/**
 * A shape's edges.
 */
public final class ShapeBounds {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    private ShapeBounds(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static ShapeBounds of(Shape shape) {
        Bounds b = shape.bounds;
        return new ShapeBounds(b.x, b.y, b.getRight(), b.getBottom());
    }

    public static void apply(Shape shape, int left, int top, int right, int bottom) {
        // Width and height are right minus left and bottom minus top; for example, edges 10, 20,
        // 110 and 70 give a 100 by 50 box at (10, 20). This replaces the shape's bounds object.
        shape.bounds = new Bounds(left, top, right - left, bottom - top);
    }
}
