/*
 * A run of straight lines whose points live in a PointBuffer.
 */
package support;

import pdf.PointBuffer;

/**
 * Straight lines through packed points.
 */
public final class PolylineSegment {
    public final PointBuffer points;

    public PolylineSegment(int capacity) {
        this.points = new PointBuffer(capacity);
    }

    /**
     * Takes the points; with copy unset the buffer itself is kept.
     */
    public PolylineSegment(PointBuffer points, boolean copy) {
        // Without copy, the segment and the caller share one buffer, so later changes to it show
        // in both.
        this.points = copy ? new PointBuffer(points) : points;
    }
}
