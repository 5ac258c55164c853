/*
 * A mutable width and height pair, both 0 until set assigns them together.
 */
package app.render;

/**
 * The size a shape's geometry is worked out for.
 */
public final class ShapeSize {
    public float width;
    public float height;

    public final void set(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
