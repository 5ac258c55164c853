/*
 * Builds a path as an ordered list of segments plus a closed flag. Factory and add methods append
 * point shapes, rectangles, four-point curve segments or converted arc data; visitors and
 * transforms then run over the segments in order, and endpoint reads the path's first or last
 * point.
 */
package pdf;

import java.util.ArrayList;

public final class GeometryPath {
    /**
     * Raw list whose elements are read back as Timeline, so everything added must be one.
     */
    public final ArrayList segments;
    public boolean closed;

    public GeometryPath(int capacity) {
        this.segments = new ArrayList<>(capacity);
    }

    public static GeometryPath fromShape(Bounds bounds) {
        GeometryPath result = new GeometryPath(0);
        result.closed = true;
        result.addShape(bounds);

        return result;
    }

    public static GeometryPath fromPoints(long a, long b) {
        GeometryPath result = new GeometryPath(0);
        result.addPoint(a, b);

        return result;
    }

    public static GeometryPath fromArray(long[] a, boolean b, boolean c) {
        GeometryPath result = new GeometryPath(0);
        result.closed = c;
        result.addValues(a, b);

        return result;
    }

    public final void addShape(Bounds b) {
        Shape2 result = new Shape2(0);
        // Corners go (x, y), (right, y), (right, bottom), (x, bottom), one shape holding all four.
        result.points.add(MapUtil.packPoint(b.x, b.y));
        result.points.add(MapUtil.packPoint(b.getRight(), b.y));
        result.points.add(MapUtil.packPoint(b.getRight(), b.getBottom()));
        result.points.add(MapUtil.packPoint(b.x, b.getBottom()));
        ListUtil.add(this.segments, result);
    }

    public static ArrayList rectPath(Bounds bounds) {
        return fromShape(bounds).segments;
    }

    public final GeometryPath copy() {
        GeometryPath result;
        result = new GeometryPath(this.segments.size());
        result.closed = this.closed;

        for (Object obj : this.segments) {
            Timeline c = (Timeline) obj;
            // Each segment goes through its own copy method rather than the new path sharing the
            // list.
            ListUtil.add(result.segments, c.copy());
        }

        return result;
    }

    public final void addPoint(long a, long b) {
        Shape2 shape = new Shape2(0);
        shape.points.add(a);
        shape.points.add(b);
        ListUtil.add(this.segments, shape);
    }

    public final void addCurves(PointBuffer v) {
        int count = v.count;

        // Steps by 3 so neighbouring segments share an end point: 7 points give two segments, 0 to
        // 3 and 3 to 6; fewer than 4 points give none.
        for (int j = 0; j < count - 3; j += 3) {
            PathSegment s = new PathSegment(v.get(j), v.get(j + 1), v.get(j + 2), v.get(j + 3));
            ListUtil.add(this.segments, s);
        }
    }

    public final void accept(ShapeVisitor v) {
        // visitFill runs before any segment and visitStroke after all; a segment whose accepts
        // returns false stops the walk and skips visitStroke.
        v.visitFill(this);

        for (Object obj : this.segments) {
            Timeline c = (Timeline) obj;

            if (!c.accepts(v)) {
                return;
            }
        }

        v.visitStroke(this);
    }

    public final void traverse(PathWalkOptions options) {
        options.walk(this);
    }

    public final void transform(PathTransform transform) {
        for (Object obj : this.segments) {
            Timeline c = (Timeline) obj;
            c.visit(transform);
        }
    }

    public final void addPath(ArcGeometry s) {
        PathData result = s.toPathData();

        for (int j = 0; j < result.count(); ++j) {
            ListUtil.add(this.segments, new PathSegment(result, j));
        }
    }

    public final void addValues(long[] a, boolean b) {
        Shape2 shape = new Shape2(a, b);
        ListUtil.add(this.segments, shape);
    }

    public final long endpoint(boolean atStart) {
        if (this.segments.size() == 0) {
            // An empty path reports 0 as its end point.
            return 0L;
        } else {
            Timeline c = (Timeline) this.segments.get(atStart ? 0 : this.segments.size() - 1);
            return atStart ? c.getFirstPoint() : c.getLastPoint();
        }
    }
}
