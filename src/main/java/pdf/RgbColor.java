/*
 * An immutable colour whose equals and hashCode use only the packed ARGB value, so two colours are
 * equal exactly when all four channels match. Each channel must lie between 0 and 255, because a
 * larger value spills into the bits of the neighbouring channel. Several constants share an
 * instance: DEFAULT and FALLBACK are DEFAULT_COLOR, and BACKGROUND is PALETTE_COLOR.
 */
package pdf;

/**
 * A colour by its alpha, red, green and blue channels, 0 to 255, with value holding all four as
 * one ARGB number. Alpha 0 with black is the automatic (or transparent) colour; alpha 239 marks a
 * colour given by reference (window colours, or a base colour with a modifier) rather than by
 * value.
 */
public final class RgbColor implements core.Color {
    public static final RgbColor DEFAULT_COLOR = new RgbColor(0, 0, 0);
    public static final RgbColor ALTERNATE_COLOR = new RgbColor(255, 255, 255);
    public static final RgbColor GREEN = new RgbColor(0, 128, 0);
    /** Column guide lines. */
    public static final RgbColor GUIDE_LINE = new RgbColor(192, 192, 192);
    public static final RgbColor DEFAULT = DEFAULT_COLOR;
    /** Fill and border of the boxes drawn around tagged runs. */
    public static final RgbColor FILL_COLOR = new RgbColor(255, 255, 224);
    public static final RgbColor LINE_COLOR = new RgbColor(0, 0, 255);
    public static final RgbColor TRANSPARENT = new RgbColor(0);
    public static final RgbColor AUTO = new RgbColor(0, 0, 0, 0);
    public static final RgbColor WINDOW = new RgbColor(239, 17, 0, 0);
    public static final RgbColor WINDOW_TEXT = new RgbColor(239, 18, 0, 0);
    /**
     * What a brush falls back to when it has no colour of its own.
     */
    public static final RgbColor FALLBACK = DEFAULT_COLOR;
    /**
     * The background that rendered pages are painted on.
     */
    public static final RgbColor PALETTE_COLOR = new RgbColor(255, 255, 255);
    public static final RgbColor BACKGROUND = PALETTE_COLOR;
    public static final RgbColor BLACK = new RgbColor(0, 0, 0);

    public final int alpha;
    public final int red;
    public final int green;
    public final int blue;
    public final int value;
    /**
     * The same ARGB value.
     */
    public final int argb;

    /**
     * An opaque colour.
     */
    public RgbColor(int red, int green, int blue) {
        this(255, red, green, blue);
    }

    public RgbColor(int alpha, int red, int green, int blue) {
        this.alpha = alpha;
        this.red = red;
        this.green = green;
        this.blue = blue;
        // Alpha 255 sets the sign bit, so opaque colours have negative values; opaque red (255,
        // 255, 0, 0) packs to 0xFFFF0000.
        this.value = alpha << 24 | red << 16 | green << 8 | blue;
        this.argb = this.value;
    }

    public RgbColor(int argb) {
        // The unsigned shift keeps alpha between 0 and 255 even when the sign bit is set, and the
        // masks cut every other channel to eight bits.
        this(argb >>> 24, argb >> 16 & 0xFF, argb >> 8 & 0xFF, argb & 0xFF);
    }

    /**
     * An Android colour int: ARGB.
     */
    public static RgbColor fromColor(int argb) {
        return new RgbColor(argb);
    }

    /**
     * The colour with another alpha.
     */
    public RgbColor(int alpha, RgbColor color) {
        // Takes only the colour channels of color, so any earlier alpha, including the reference
        // mark, is replaced.
        this(alpha, color.red, color.green, color.blue);
    }

    public final boolean isAuto() {
        // Any colour with all four channels at 0 counts, TRANSPARENT included, since equals
        // compares packed values.
        return equals(AUTO);
    }

    public final int alpha() {
        return this.alpha;
    }

    public final int red() {
        return this.red;
    }

    public final int green() {
        return this.green;
    }

    public final int blue() {
        return this.blue;
    }

    public final int getAlpha() {
        return this.alpha;
    }

    public final int getRed() {
        return this.red;
    }

    public final int getGreen() {
        return this.green;
    }

    public final int getBlue() {
        return this.blue;
    }

    /**
     * Null-safe equality of the four channels.
     */
    public static boolean same(RgbColor a, RgbColor b) {
        // Two nulls are the same; a null and a colour are not.
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof RgbColor && ((RgbColor) other).value == this.value;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, since both use only value.
        return this.value;
    }
}
