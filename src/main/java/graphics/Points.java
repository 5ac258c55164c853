/*
 * x is read here straight from the low 32 bits, while pack and y go through MapUtil; Sizes uses
 * the same scheme.
 */
package graphics;

import pdf.MapUtil;

/**
 * Points packed into a long: x as float bits in the low 32 bits, y in the high 32 bits.
 */
public abstract class Points {
    public static long pack(float x, float y) {
        return MapUtil.pack(x, y);
    }

    public static float x(long point) {
        return Float.intBitsToFloat((int) point);
    }

    public static float y(long point) {
        return MapUtil.getY(point);
    }
}
