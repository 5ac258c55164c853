/*
 * A rectangle stored as origin, size and rotation, with helpers for its packed centre and its
 * unrotated bounds.
 */
package app.render;

import pdf.Bounds;
import pdf.MapUtil;

/**
 * A rectangle turned about its centre by rotation.
 */
public final class RotatedRect {
    public double x;
    public double y;
    public double width;
    public double height;
    /**
     * Starts unrotated, at 0 degrees.
     */
    public Angle rotation = Angle.fromDegrees(0);

    /**
     * The centre as a packed point, x in the low 32 bits.
     */
    public final long center() {
        // The centre is the origin plus half the size, narrowed to float: x 10 and width 20 give
        // 20.
        return MapUtil.pack((float) (this.x + this.width / 2), (float) (this.y + this.height / 2));
    }

    /**
     * The rectangle before rotation.
     */
    public final Bounds getBounds() {
        // Ignores rotation, so this is the box as stored, not the turned shape.
        return new Bounds((float) this.x, (float) this.y, (float) this.width, (float) this.height);
    }
}
