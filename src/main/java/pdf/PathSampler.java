/*
 * Walks a path segment by segment, keeping the running length. Its point stops moving once the
 * running length reaches the target distance.
 */
package pdf;

/**
 * Finds the point at a distance along a path.
 */
public final class PathSampler extends LengthAccumulator {
    private final float target;
    private long point;
    private boolean found;

    private PathSampler(float target) {
        this.target = target;
    }

    @Override
    public final void visit(long from, long to) {
        float piece = BitUtil.distance(from, to);
        // Example: with segments of length 3 and 4 and a target of 5, the first segment ends
        // short, so point is its end. The second reaches 5, so point lies 2 along it.
        if (!this.found && this.length + piece >= this.target) {
            // Math.max turns a negative target into the start of the first segment.
            this.point = BitUtil.pointTowards(from, to, Math.max(0, this.target - this.length));
            this.found = true;
        } else if (!this.found) {
            // Keeps the latest segment end, so a distance past the end of the path gives its last
            // point.
            this.point = to;
        }
        this.length += piece;
    }

    /**
     * The point at distance along the whole path; its end for a distance past the end, and 0 for
     * an empty path.
     */
    public static long pointAt(GeometryPath path, float distance) {
        PathSampler sampler = new PathSampler(distance);
        PathWalkOptions options = new PathWalkOptions();
        options.startInclusive = true;
        options.endInclusive = true;
        options.visitor = sampler;
        path.traverse(options);
        return sampler.point;
    }
}
