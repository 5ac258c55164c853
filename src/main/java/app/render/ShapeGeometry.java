/*
 * Holds a mutable size and an optional text rectangle in fractions. bounds scales the fractions by
 * the size on every call, so changing size changes the result. The static helpers set a shape's
 * left, top, width and height; only setBounds converts from twips to points.
 */
package app.render;

import pdf.Bounds;

/**
 * The geometry of a shape at a size: textRect gives the rectangle its text goes in as fractions
 * of the size (left, top, right, bottom), or is null for none. The static helpers place shapes
 * from the coordinates RTF gives them.
 */
public final class ShapeGeometry {
    public final ShapeSize size = new ShapeSize();
    public float[] textRect;

    /**
     * The text rectangle at the current size; empty when the geometry defines none.
     */
    public final Bounds bounds() {
        // Without a text rectangle, the shared Bounds.EMPTY is returned rather than a new object.
        if (this.textRect == null) {
            return Bounds.EMPTY;
        }
        float w = this.size.width;
        float h = this.size.height;
        // Width and height come from the differences of the fractions: for size 200 by 100 and
        // textRect {0.1, 0.2, 0.9, 0.8} this gives x 20, y 20, width 160, height 60.
        return new Bounds(this.textRect[0] * w, this.textRect[1] * h, (this.textRect[2] - this.textRect[0]) * w,
                (this.textRect[3] - this.textRect[1]) * h);
    }

    /**
     * Places a shape by its edges in twips (\shpleft, \shpright, \shptop, \shpbottom); edges
     * given in reverse make a shape of the same size.
     */
    public static void setBounds(Shape shape, double left, double right, double top, double bottom) {
        // Dividing by 20 turns twips into points; the smaller edge is the start, so left 1440 and
        // right 0 give left 0 and width 72.
        shape.setLeft(Math.min(left, right) / 20.0);
        shape.setTop(Math.min(top, bottom) / 20.0);
        shape.setWidth(Math.abs(right - left) / 20.0, false);
        shape.setHeight(Math.abs(bottom - top) / 20.0, false);
    }

    /**
     * Places a shape in its group's coordinates.
     */
    public static void setLocation(Shape shape, int x, int y, double width, double height) {
        // Unlike setBounds, no unit conversion is applied; the values go on as given.
        shape.setLeft(x);
        shape.setTop(y);
        shape.setWidth(width, false);
        shape.setHeight(height, false);
    }
}
