/*
 * A cubic segment that passes its start, two control points and end to PathSegment in that order.
 */
package pdf;

/**
 * A cubic Bezier segment of a drawing path.
 */
public final class CubicSegment extends PathSegment {
    public CubicSegment(long start, long control1, long control2, long end) {
        super(start, control1, control2, end);
    }
}
