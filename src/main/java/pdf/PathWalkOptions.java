/*
 * Walks a range of a GeometryPath's segments and reports each straight piece to a
 * LengthAccumulator as a pair of packed points. Polyline segments are reported by consecutive
 * points, curves by sampling pointAt at 16 even steps.
 */
package pdf;

/**
 * Which segments of a geometry path to walk, by index (a to of 0 is the last segment), and the
 * visitor told of each straight piece. The first and last segments are walked only when
 * startInclusive and endInclusive are set. Cubic segments are walked as 16 straight pieces, and a
 * closed path's closing edge with its last segment.
 */
public final class PathWalkOptions {
    public long from;
    public long to;
    public boolean startInclusive;
    public boolean endInclusive;
    public LengthAccumulator visitor;

    public final void walk(GeometryPath path) {
        int count = path.segments.size();
        // A to beyond the last index is clamped to it; with from 0, to 0 and three segments, last
        // is 2.
        int last = this.to == 0 ? count - 1 : (int) Math.min(this.to, count - 1);
        for (int i = (int) this.from; i <= last; i++) {
            // From 0 with startInclusive false skips segment 0, and endInclusive false skips
            // segment last.
            if (i == this.from && !this.startInclusive || i == last && !this.endInclusive) {
                continue;
            }
            Object segment = path.segments.get(i);
            if (segment instanceof Shape2) {
                PointBuffer points = ((Shape2) segment).points;
                for (int j = 1; j < points.count; j++) {
                    this.visitor.visit(points.get(j - 1), points.get(j));
                }
            } else {
                PathSegment curve = (PathSegment) segment;
                long previous = curve.start;
                // Sampling starts at curve.start and steps t by 1/16, so the last sample is
                // exactly the curve's end.
                for (int j = 1; j <= 16; j++) {
                    long next = curve.pointAt(j / 16f);
                    this.visitor.visit(previous, next);
                    previous = next;
                }
            }
            // The closing edge is reached only while handling the path's final segment, so
            // skipping that segment, or a to below count - 1, leaves it out.
            if (i == count - 1 && path.closed) {
                this.visitor.visit(path.endpoint(false), path.endpoint(true));
            }
        }
    }
}
