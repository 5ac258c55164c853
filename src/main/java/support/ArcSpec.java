/*
 * Turns an elliptical arc into cubic Béziers by cutting the sweep into equal pieces of at most 90
 * degrees, each fitted with the tangent-length formula around the box's centre.
 */
package support;

/**
 * An arc of the ellipse inside a box, from a start angle through a sweep, in degrees clockwise
 * from the positive x axis (y runs down).
 */
public final class ArcSpec {
    /** The top left corner of the ellipse's box, a packed point. */
    public long origin;
    /** The size of the box, packed. */
    public long size;
    public double startAngle;
    public double sweepAngle;

    /**
     * The arc as cubic Bézier curves, one for each quarter turn or less of the sweep.
     */
    public BezierCurves toBeziers() {
        // The x of a packed value is float bits in the low 32 bits, so the int cast and
        // intBitsToFloat recover it.
        double rx = Float.intBitsToFloat((int) this.size) / 2.0;
        double ry = Points.getY(this.size) / 2.0;
        double cx = Float.intBitsToFloat((int) this.origin) + rx;
        double cy = Points.getY(this.origin) + ry;
        // A sweep of 270 gives 3 curves and 100 gives 2; the epsilon keeps an exact multiple such
        // as 180 at 2, and max keeps a zero sweep at one curve.
        int count = Math.max(1, (int) Math.ceil(Math.abs(this.sweepAngle) / 90.0 - 1e-9));
        BezierCurves curves = new BezierCurves(count);
        double step = Math.toRadians(this.sweepAngle) / count;
        // Control distance along the tangent for one piece on a unit circle; a 90 degree piece
        // gives 4/3 * tan(22.5°), about 0.5523, and a negative sweep makes it negative.
        double k = 4.0 / 3.0 * Math.tan(step / 4.0);
        double a = Math.toRadians(this.startAngle);
        for (int i = 0; i < count; i++, a += step) {
            double b = a + step;
            double cosA = Math.cos(a);
            double sinA = Math.sin(a);
            double cosB = Math.cos(b);
            double sinB = Math.sin(b);
            curves.setPoint(i, 0, point(cx + rx * cosA, cy + ry * sinA));
            curves.setPoint(i, 1, point(cx + rx * (cosA - k * sinA), cy + ry * (sinA + k * cosA)));
            curves.setPoint(i, 2, point(cx + rx * (cosB + k * sinB), cy + ry * (sinB - k * cosB)));
            curves.setPoint(i, 3, point(cx + rx * cosB, cy + ry * sinB));
        }
        return curves;
    }

    private static long point(double x, double y) {
        return Points.pack((float) x, (float) y);
    }
}
