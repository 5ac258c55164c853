/*
 * Cubic Bézier path command made of two control points and an end point. write emits it as an
 * a:cubicBezTo element with the three points in order. copy makes a deep copy. accumulate appends
 * a CubicSegment that runs from the accumulator's current position and then moves that position to
 * the end point.
 */
package app.render;

import pdf.CubicSegment;
import pdf.GeometryPath;
import pdf.ListUtil;

public final class CubicCurve implements ShapePathCommand, Cloneable {
    public Point control1;
    public Point control2;
    public Point endPoint;

    /**
     * The array needs at least three slots; any null entry is replaced with a new Point, so later
     * code never sees null points.
     */
    public CubicCurve(Point[] points) {
        Point point = points[0];
        this.control1 = point == null ? new Point() : point;
        Point point2 = points[1];
        this.control2 = point2 == null ? new Point() : point2;
        Point point3 = points[2];
        this.endPoint = point3 == null ? new Point() : point3;
    }

    @Override
    public final void write(ShapeWriter writer) {
        writer.startElement("a:cubicBezTo");
        writer.writePoint(this.control1);
        writer.writePoint(this.control2);
        writer.writePoint(this.endPoint);
        writer.endElement(false);
    }

    @Override
    public final ShapePathCommand copy() {
        try {
            // clone() copies only the field references, so each point is copied separately;
            // otherwise the copy and the original would share mutable points.
            CubicCurve cubicCurve = (CubicCurve) clone();
            Point point = this.control1;
            if (point != null) {
                cubicCurve.control1 = point.copy();
            }
            Point point2 = this.control2;
            if (point2 != null) {
                cubicCurve.control2 = point2.copy();
            }
            Point point3 = this.endPoint;
            if (point3 != null) {
                cubicCurve.endPoint = point3.copy();
            }
            return cubicCurve;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final void accumulate(PathAccumulator pathAccumulator, GeometryPath path) {
        long first = pathAccumulator.toPosition(this.control1);
        long second = pathAccumulator.toPosition(this.control2);
        long end = pathAccumulator.toPosition(this.endPoint);
        CubicSegment curveSegment = new CubicSegment(pathAccumulator.current, first, second, end);
        ListUtil.add(path.segments, curveSegment);
        // Advancing current makes the next command start where this curve ends.
        pathAccumulator.current = end;
    }
}
