/*
 * Delegates to MapUtil; with no getX here, callers read x as Float.intBitsToFloat((int) point).
 */
package support;

import pdf.MapUtil;

/**
 * Points packed into a long: x as float bits in the low 32 bits, y in the high 32 bits.
 */
public final class Points {
    private Points() {
    }

    public static long pack(float x, float y) {
        return MapUtil.pack(x, y);
    }

    public static float getY(long point) {
        return MapUtil.getY(point);
    }
}
