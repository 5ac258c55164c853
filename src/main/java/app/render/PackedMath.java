/*
 * Scales packed sizes.
 */
package app.render;

import pdf.PackedSize;

/**
 * Arithmetic on sizes packed as two floats in a long, the width in the low 32 bits.
 */
public final class PackedMath {
    private PackedMath() {
    }

    public static long scale(long packed, double factor) {
        float width = Float.intBitsToFloat((int) packed);
        float height = PackedSize.getHeight(packed);
        // Both sides are multiplied in double and narrowed to float: width 10 and height 4 scaled
        // by 1.5 give 15 and 6.
        return PackedSize.pack((float) (width * factor), (float) (height * factor));
    }
}
