/*
 * Multiplies packed sizes side by side.
 */
package app.render;

import pdf.PackedFloats;

/**
 * Sizes packed as two floats, width high and height low.
 */
public final class PackedSizes {
    private PackedSizes() {
    }

    /**
     * The size with each side multiplied by the matching factor of scale.
     */
    public static long combine(long size, long scale) {
        // Width is multiplied by width and height by height: size 3 by 4 with scale 2 by 0.5 gives
        // 6 by 2.
        return PackedFloats.pack(PackedFloats.high(size) * PackedFloats.high(scale), PackedFloats.low(size) * PackedFloats.low(scale));
    }
}
