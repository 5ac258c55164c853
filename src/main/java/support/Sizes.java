/*
 * Packs sizes through MapUtil, the same packing Points uses, so a size and a point share one
 * format.
 */
package support;

import pdf.MapUtil;

/**
 * Sizes packed into a long: the width as float bits in the low 32 bits, the height in the high 32
 * bits.
 */
public final class Sizes {
    private Sizes() {
    }

    public static long pack(float width, float height) {
        return MapUtil.pack(width, height);
    }
}
