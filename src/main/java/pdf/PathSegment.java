/*
 * Holds either one cubic curve in four packed points or, through the capacity constructor, a
 * growing list of figure points with a closed flag. The two sets of state are independent: copy,
 * reset and visit touch only the curve. pointAt evaluates the curve at a parameter. split cuts the
 * curve recursively at its midpoint, de Casteljau style, until each piece is flat.
 */
package pdf;

import java.util.ArrayList;

/**
 * A cubic Bezier segment from start through two control points to end, points packed into longs.
 */
public class PathSegment extends Timeline {
    public long start;
    public long control1;
    public long control2;
    public long end;
    /**
     * The points of a figure built point by point, packed as above, and whether it is closed.
     */
    public final ArrayList<Long> points = new ArrayList<>();
    public boolean closed;

    /**
     * An empty figure with room for capacity points.
     */
    public PathSegment(int capacity) {
        this.points.ensureCapacity(capacity);
    }

    public PathSegment(long start, long control1, long control2, long end) {
        this.start = start;
        this.control1 = control1;
        this.control2 = control2;
        this.end = end;
    }

    /**
     * Curve index of data, starting where the curve before it ends (the first at data's start).
     */
    public PathSegment(PathData data, int index) {
        // For index 0 the start is data.start; otherwise it is slot 2, the end, of curve index -
        // 1, so consecutive curves share their joining point.
        this(index == 0 ? data.start : data.get(index - 1, 2), data.get(index, 0), data.get(index, 1), data.get(index, 2));
    }

    public final void setValues(long control1, long control2, long end) {
        this.control1 = control1;
        this.control2 = control2;
        this.end = end;
    }

    /**
     * The point at t, from 0 (start) to 1 (end).
     */
    public final long pointAt(float t) {
        // These are Bernstein weights, which sum to 1: t = 0 gives only start, t = 1 only end, and
        // t = 0.5 weights the four points 1/8, 3/8, 3/8, 1/8.
        float u = 1 - t;
        float a = u * u * u;
        float b = 3 * u * u * t;
        float c = 3 * u * t * t;
        float d = t * t * t;
        // x is read from the low 32 bits of each packed point as float bits.
        float x = a * Float.intBitsToFloat((int) this.start) + b * Float.intBitsToFloat((int) this.control1)
                + c * Float.intBitsToFloat((int) this.control2) + d * Float.intBitsToFloat((int) this.end);
        float y = a * MapUtil.getY(this.start) + b * MapUtil.getY(this.control1) + c * MapUtil.getY(this.control2)
                + d * MapUtil.getY(this.end);
        return MapUtil.pack(x, y);
    }

    /**
     * Splits the segment in halves until each piece is flat: both control points within tolerance
     * of the points a third and two thirds along its chord (at most 10 levels deep).
     */
    public final PathSegment[] split(float tolerance) {
        ArrayList<PathSegment> pieces = new ArrayList<>();
        // A tolerance below 1e-3, zero or negative included, is raised to 1e-3.
        split(this, Math.max(tolerance, 1e-3f), 0, pieces);
        return pieces.toArray(new PathSegment[0]);
    }

    private static void split(PathSegment s, float tolerance, int depth, ArrayList<PathSegment> pieces) {
        // Flatness is how far each control point lies from where it would sit on a straight,
        // evenly spaced curve: start (0,0), controls (1,0) and (2,0), end (3,0) gives 0, so the
        // curve stays one piece.
        float flatness = Math.max(BitUtil.distance(s.control1, lerp(s.start, s.end, 1 / 3f)),
                BitUtil.distance(s.control2, lerp(s.start, s.end, 2 / 3f)));
        // The depth cap of 10 bounds the output at 2^10 = 1024 pieces however small the tolerance.
        // Pieces are added from start to end, since the first half is split fully before the
        // second.
        if (depth >= 10 || flatness <= tolerance) {
            pieces.add(s);
            return;
        }
        // Three chord midpoints, then two, then middle, the point at t = 0.5; the left half is
        // start, p01, p012, middle and the right half is middle, p123, p23, end.
        long p01 = lerp(s.start, s.control1, 0.5f);
        long p12 = lerp(s.control1, s.control2, 0.5f);
        long p23 = lerp(s.control2, s.end, 0.5f);
        long p012 = lerp(p01, p12, 0.5f);
        long p123 = lerp(p12, p23, 0.5f);
        long middle = lerp(p012, p123, 0.5f);
        split(new PathSegment(s.start, p01, p012, middle), tolerance, depth + 1, pieces);
        split(new PathSegment(middle, p123, p23, s.end), tolerance, depth + 1, pieces);
    }

    /**
     * Interpolates x and y separately; t = 0.5 gives the midpoint.
     */
    private static long lerp(long a, long b, float t) {
        float ax = Float.intBitsToFloat((int) a);
        float ay = MapUtil.getY(a);
        return MapUtil.pack(ax + (Float.intBitsToFloat((int) b) - ax) * t, ay + (MapUtil.getY(b) - ay) * t);
    }

    @Override
    public long getLastPoint() {
        return this.end;
    }

    @Override
    public long getFirstPoint() {
        return this.start;
    }

    @Override
    public Timeline copy() {
        // Copies only the curve points; the figure list and closed flag are not carried over.
        return new PathSegment(this.start, this.control1, this.control2, this.end);
    }

    @Override
    public void reset() {
        // Clears the curve points only; points and closed are left as they are.
        this.start = 0;
        this.control1 = 0;
        this.control2 = 0;
        this.end = 0;
    }

    @Override
    public void visit(TimelineVisitor visitor) {
        // Each point is replaced by the visitor's result, in the order start, control1, control2,
        // end.
        this.start = visitor.apply(this.start);
        this.control1 = visitor.apply(this.control1);
        this.control2 = visitor.apply(this.control2);
        this.end = visitor.apply(this.end);
    }

    @Override
    public boolean accepts(ShapeVisitor visitor) {
        return visitor.visitImage(this);
    }

    /**
     * The last point of the figure, taken out of it when remove is set.
     */
    public final long lastPoint(boolean remove) {
        // last is an int, so remove takes the index overload rather than remove(Object). On an
        // empty figure last is -1 and both branches throw IndexOutOfBoundsException.
        int last = this.points.size() - 1;
        return remove ? this.points.remove(last) : this.points.get(last);
    }
}
