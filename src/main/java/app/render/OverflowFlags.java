/*
 * Holds two flags for content that exceeds a width or a height. fromPacked derives them from two
 * floats packed in one long.
 */
package app.render;

import pdf.FloatPair;

public final class OverflowFlags {
    public static final OverflowFlags NONE = new OverflowFlags(false, false);

    public boolean overflowsWidth;
    public boolean overflowsHeight;

    public OverflowFlags(boolean overflowsWidth, boolean overflowsHeight) {
        this.overflowsWidth = overflowsWidth;
        this.overflowsHeight = overflowsHeight;
    }

    /**
     * The no-argument form marks only height overflow.
     */
    public OverflowFlags() {
        this.overflowsWidth = false;
        this.overflowsHeight = true;
    }

    /**
     * This form leaves both flags false.
     */
    public OverflowFlags(int unused) {}

    public static OverflowFlags fromPacked(int width, int height, long packed) {
        // The low 32 bits are read as the width. The test is strict, so an exactly equal size does
        // not overflow.
        float packedWidth = Float.intBitsToFloat((int) packed);
        boolean widthExceeded = packedWidth > (float) width;
        boolean heightExceeded = FloatPair.getSecond(packed) > height;

        return new OverflowFlags(widthExceeded, heightExceeded);
    }

    public boolean overflows() {
        boolean result = this.overflowsWidth | this.overflowsHeight;

        return result;
    }
}
