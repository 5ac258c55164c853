/*
 * Maps packed path points to positions. Each coordinate whose flag is set is replaced by the guide
 * value at that index. toDevice then shifts the result by the origin and multiplies it by the
 * scale. A point travels as one long holding two floats: x is the float bits in the low 32 bits,
 * and y is read through Points.getY.
 */
package app.render;

import support.Points;

/**
 * Turns path points into positions: coordinates flagged as guide numbers are looked up among the
 * guide values, and device positions are then scaled from the path's origin.
 */
public final class PointTransform {
    /**
     * A flagged coordinate is truncated to int and used as an index here, so it must fall within
     * the array.
     */
    public double[] guides = new double[0];
    public float originX;
    public float originY;
    public float scaleX = 1;
    public float scaleY = 1;
    /** Whether the current point's coordinates are guide numbers. */
    public boolean horizontalFlag;
    public boolean verticalFlag;

    public boolean getHorizontalFlag() {
        return this.horizontalFlag;
    }

    public boolean getVerticalFlag() {
        return this.verticalFlag;
    }

    public long toAbsolute(long point, PointFlags flags) {
        // Casting to int keeps the low 32 bits, which carry x as float bits.
        float x = Float.intBitsToFloat((int) point);
        float y = Points.getY(point);
        return Points.pack(flags.x ? (float) this.guides[(int) x] : x, flags.y ? (float) this.guides[(int) y] : y);
    }

    /**
     * The point on the device; with round set, in whole units.
     */
    public long toDevice(long point, PointFlags flags, boolean round) {
        long absolute = toAbsolute(point, flags);
        float x = (Float.intBitsToFloat((int) absolute) - this.originX) * this.scaleX;
        float y = (Points.getY(absolute) - this.originY) * this.scaleY;
        // Example: absolute x 101, originX 100 and scaleX 2.5 give 2.5, which Math.round makes 3;
        // without round the point keeps 2.5.
        return round ? Points.pack(Math.round(x), Math.round(y)) : Points.pack(x, y);
    }
}
