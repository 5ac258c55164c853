/*
 * Groups a diagram shape's geometry, rotated bounds, style and text frame. geometry and bounds
 * start as fresh objects, while style and textFrame stay null until assigned.
 */
package app.render;

/**
 * A shape a diagram is drawn with: its geometry, its rotated bounds, its style and the frame of
 * its text.
 */
public final class ShapeModel {
    public ShapeGeometry geometry = new ShapeGeometry();
    public RotatedRect bounds = new RotatedRect();
    public ShapeStyle style;
    public TextFrame textFrame;

    public final ShapeGeometry geometry() {
        return this.geometry;
    }

    public final RotatedRect rotatedBounds() {
        return this.bounds;
    }
}
