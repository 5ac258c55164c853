/*
 * Holds two offsets and a colour; placement turns the offsets into a translation, and subclasses
 * may override it to use the measured bounds, which this version ignores.
 */
package graphics;

import pdf.Bounds;
import pdf.RgbColor;
import pdf.Transform;

/**
 * Where and in what colour the outline of a shape (such as its shadow) is drawn; by default moved by
 * the offsets.
 */
public class Outline {
    public Offset offsetX = new Offset(0);
    public Offset offsetY = new Offset(0);
    public RgbColor color = RgbColor.BLACK;

    /**
     * The offsets of a distance in the direction of an angle in degrees, clockwise from the x axis.
     */
    protected final void setOffset(double distance, double degrees) {
        // Distance 10 at 90 degrees gives offsets of about 0 and 10, so on a y-down canvas the
        // outline moves straight down.
        double radians = Math.toRadians(degrees);
        this.offsetX = new Offset(distance * Math.cos(radians));
        this.offsetY = new Offset(distance * Math.sin(radians));
    }

    /**
     * The transform that takes a shape covering bounds to its outline.
     */
    public Transform placement(Bounds bounds) {
        Transform transform = new Transform();
        transform.translate((float) this.offsetX.valueAt(0), (float) this.offsetY.valueAt(0), 1);
        return transform;
    }
}
