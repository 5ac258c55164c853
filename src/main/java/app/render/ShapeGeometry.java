package app.render;

import pdf.Bounds;

/**
 * The geometry of a shape at a size: textRect gives the rectangle its text goes in as fractions
 * of the size (left, top, right, bottom), or is null for none.
 */
public final class ShapeGeometry {
    public final ShapeSize size = new ShapeSize();
    public float[] textRect;

    /**
     * The text rectangle at the current size; empty when the geometry defines none.
     */
    public final Bounds bounds() {
        if (this.textRect == null) {
            return Bounds.EMPTY;
        }
        float w = this.size.width;
        float h = this.size.height;
        return new Bounds(this.textRect[0] * w, this.textRect[1] * h, (this.textRect[2] - this.textRect[0]) * w,
                (this.textRect[3] - this.textRect[1]) * h);
    }
}
