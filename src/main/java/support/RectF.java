/*
 * A float rectangle with final fields, as Units.toPoints makes from a Rect; it stores width and
 * height, not right and bottom edges.
 */
package support;

/**
 * A rectangle in floating point: its top left corner and size.
 */
public final class RectF {
    public final float x;
    public final float y;
    public final float width;
    public final float height;

    public RectF(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
