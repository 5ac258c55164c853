/*
 * Stores curves flat in one long array, four slots per curve, so point j of curve i sits at index
 * i * 4 + j.
 */
package support;

/**
 * A run of cubic Bézier curves, each of four packed points; each curve starts where the one
 * before it ends.
 */
public final class BezierCurves {
    private final long[] points;

    public BezierCurves(int count) {
        // A negative count fails in the array allocation; zero gives a run with no curves.
        this.points = new long[count * 4];
    }

    public int getCount() {
        return this.points.length / 4;
    }

    /** Point 0 to 3 of a curve: its start, two control points and its end. */
    public long getPoint(int curve, int point) {
        return this.points[curve * 4 + point];
    }

    public void setPoint(int curve, int point, long value) {
        this.points[curve * 4 + point] = value;
    }

    /** Sets the points of the first curve. */
    public void setSegment(long p0, long p1, long p2, long p3) {
        // Same as four setPoint calls on curve 0; on a run of zero curves it throws, since the
        // array is empty.
        this.points[0] = p0;
        this.points[1] = p1;
        this.points[2] = p2;
        this.points[3] = p3;
    }
}
