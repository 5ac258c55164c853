/*
 * A polyline shape with an optional paint; line builds a two-point path from two packed points.
 */
package pdf;

/**
 * A drawn polyline; points are packed as two floats, x in the low 32 bits.
 */
public final class Path extends Shape {
    public final long[] points;
    public Paint paint;

    public Path(long[] points) {
        this.points = points;
    }

    public static Path line(long from, long to) {
        return new Path(new long[] {from, to});
    }
}
