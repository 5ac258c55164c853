/*
 * Static packing of two ints into one long.
 */
package core;

/**
 * Packs a width and height (or x and y) into one long: width in the low 32 bits.
 */
public final class Sizes {
    private Sizes() {
    }

    public static long pack(int width, int height) {
        // Masking the width keeps a negative width out of the high half: pack(3, 5) is 5 * 2^32 +
        // 3.
        return ((long) height << 32) | (width & 0xFFFFFFFFL);
    }

}
