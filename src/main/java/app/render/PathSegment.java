/*
 * Carries two separate sets of fields for two uses: value settings for an animation path, and a
 * geometry segment's type and count. pointCount reads only the second set.
 */
package app.render;

/**
 * A segment of an animation path feeding a property: its value (positive infinity for none),
 * whether it is enabled, and whether several values combine by maximum rather than minimum.
 * As a segment of a shape's geometry path it has a type and a count, as MS-ODRAW numbers them:
 * 0 line to, 1 curve to, 2 move to, 3 close, 4 end.
 */
public final class PathSegment implements lC {
    public float value = Float.POSITIVE_INFINITY;
    public boolean enabled;
    public boolean prefersMax;
    public int type;
    public int count;

    /**
     * The points the segment takes from the path: one per line, three per curve, one for a move.
     */
    public int pointCount() {
        // Example: type 1 with count 2 takes 6 points, type 0 with count 3 takes 3, and a move
        // takes 1 whatever its count; close, end and unknown types take none.
        switch (this.type) {
            case 0:
                return this.count;
            case 1:
                return 3 * this.count;
            case 2:
                return 1;
            default:
                return 0;
        }
    }
}
