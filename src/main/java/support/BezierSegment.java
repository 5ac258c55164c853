/*
 * Holds one curve's four packed points as final fields, given directly or copied out of a
 * BezierCurves run by curve index.
 */
package support;

/**
 * One cubic Bézier curve: start, two control points and end, as packed points.
 */
public final class BezierSegment {
    public final long p0;
    public final long p1;
    public final long p2;
    public final long p3;

    public BezierSegment(long p0, long p1, long p2, long p3) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
    }

    public BezierSegment(BezierCurves curves, int index) {
        // An index past the run's curves throws from the array read in getPoint.
        this(curves.getPoint(index, 0), curves.getPoint(index, 1), curves.getPoint(index, 2), curves.getPoint(index, 3));
    }
}
