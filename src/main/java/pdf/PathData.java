/*
 * Stores a run of cubic curves as a flat array of three packed points per curve, growing by
 * doubling.
 */
package pdf;

import java.util.Arrays;

/**
 * A run of cubic curves from start: each curve is two control points and an end point, and starts
 * where the one before it ends.
 */
public final class PathData {
    public long start;
    private long[] points = new long[12];
    private int size;

    public final void add(long control1, long control2, long end) {
        // Starts with room for four curves. The array doubles when the next three points would not
        // fit, so a fifth curve grows it from 12 to 24 slots.
        if (this.size * 3 + 3 > this.points.length) {
            this.points = Arrays.copyOf(this.points, this.points.length * 2);
        }
        this.points[this.size * 3] = control1;
        this.points[this.size * 3 + 1] = control2;
        this.points[this.size * 3 + 2] = end;
        this.size++;
    }

    /**
     * Point k of curve index: 0 and 1 are its control points, 2 its end.
     */
    public final long get(int index, int k) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + this.size);
        }
        // k must be 0, 1 or 2; for example, curve 2, point 1 reads slot 7.
        return this.points[index * 3 + k];
    }

    public final int size() {
        return this.size;
    }

    /**
     * Returns the same value as size.
     */
    public final int count() {
        return this.size;
    }
}
