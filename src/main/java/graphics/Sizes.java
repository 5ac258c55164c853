/*
 * Same packing as Points: width is read here from the low 32 bits, while pack and height go
 * through MapUtil.
 */
package graphics;

import pdf.MapUtil;

/**
 * Sizes packed into a long: the width as float bits in the low 32 bits, the height in the high 32
 * bits.
 */
public abstract class Sizes {
    public static long pack(float width, float height) {
        return MapUtil.pack(width, height);
    }

    public static float width(long size) {
        return Float.intBitsToFloat((int) size);
    }

    public static float height(long size) {
        return MapUtil.getY(size);
    }
}
