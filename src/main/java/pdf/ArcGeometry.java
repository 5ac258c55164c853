/*
 * Turns an elliptical arc into cubic Bezier segments. The sweep is split into equal parts of at
 * most 90 degrees, each is worked out on the unit circle, and every point is then scaled by the
 * radii and moved to the centre.
 */
package pdf;

/**
 * An elliptical arc: a centre (packed point), two radii, and start and sweep angles in degrees.
 */
public final class ArcGeometry {
    public long center;
    public float radiusX;
    public float radiusY;
    public float startAngle;
    public float sweepAngle;

    /**
     * The arc as cubic curves of at most 90 degrees each.
     */
    public final PathData toPathData() {
        PathData data = new PathData();
        // The small epsilon keeps exact multiples of 90 from rounding up: 180 gives 2 parts, 200
        // gives 3 of about 66.7 degrees, and a sweep of 0 still gives 1.
        int parts = Math.max(1, (int) Math.ceil(Math.abs(this.sweepAngle) / 90.0 - 1e-6));
        double step = Math.toRadians(this.sweepAngle) / parts;
        double angle = Math.toRadians(this.startAngle);
        // Control-point distance for a unit circular arc of angle step, about 0.5523 for 90
        // degrees; a negative sweep makes step and k negative, so the control points follow the
        // direction.
        double k = 4.0 / 3.0 * Math.tan(step / 4);
        data.start = pointAt(Math.cos(angle), Math.sin(angle));
        for (int i = 0; i < parts; i++) {
            double cos0 = Math.cos(angle);
            double sin0 = Math.sin(angle);
            angle += step;
            double cos1 = Math.cos(angle);
            double sin1 = Math.sin(angle);
            // The control points lie k along the tangent from each end, forward from the start and
            // backward from the end.
            data.add(pointAt(cos0 - k * sin0, sin0 + k * cos0), pointAt(cos1 + k * sin1, sin1 - k * cos1), pointAt(cos1, sin1));
        }
        return data;
    }

    private long pointAt(double unitX, double unitY) {
        // The low 32 bits of center hold x as float bits, and y is read with MapUtil.getY.
        return MapUtil.pack(Float.intBitsToFloat((int) this.center) + (float) (this.radiusX * unitX),
                MapUtil.getY(this.center) + (float) (this.radiusY * unitY));
    }
}
