/*
 * Immutable straight segment between two packed points, with a stored length. b() gives its angle
 * from the unpacked coordinates.
 */
package app.render;

import pdf.MapUtil;

/**
 * A straight line text follows, in millimetres: from a to b (packed points), c long.
 */
public final class Jd {
    public final long a;
    public final long b;
    public final float c;

    public Jd(long from, long to, float length) {
        this.a = from;
        this.b = to;
        this.c = length;
    }

    /** The direction of the line, in radians. */
    public double b() {
        // Y comes from MapUtil.getY, and X from the low 32 bits of each long read as float bits.
        // atan2 gives an angle from -π to π, and 0 when both differences are 0.
        return Math.atan2(MapUtil.getY(b) - MapUtil.getY(a), Float.intBitsToFloat((int) b) - Float.intBitsToFloat((int) a));
    }
}
