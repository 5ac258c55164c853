/*
 * Converts the two colour encodings of Word binary formats into RgbColor, with AUTO for the
 * automatic cases.
 */
package app.render;

import pdf.RgbColor;

/**
 * Colours as Word binary files store them.
 */
public final class ColorUtils {
    /**
     * The 16 colours of an ico index; 0 is automatic.
     */
    private static final int[] ICO = {0, 0x000000, 0x0000ff, 0x00ffff, 0x00ff00, 0xff00ff, 0xff0000, 0xffff00, 0xffffff,
            0x000080, 0x008080, 0x008000, 0x800080, 0x800000, 0x808000, 0x808080, 0xc0c0c0};

    private ColorUtils() {
    }

    /**
     * A COLORREF, 0x00BBGGRR; a high byte of 0xFF means automatic.
     */
    public static RgbColor fromColorRef(int colorRef) {
        // The unsigned shift gives the top byte as 0 to 255 even when the int is negative.
        if ((colorRef >>> 24) == 0xff) {
            return RgbColor.AUTO;
        }
        // Red is the low byte: 0x000000FF gives red 255, green 0 and blue 0.
        return new RgbColor(colorRef & 0xff, colorRef >> 8 & 0xff, colorRef >> 16 & 0xff);
    }

    /**
     * An ico colour index; unknown indexes are automatic.
     */
    public static RgbColor fromIco(int ico) {
        // 0, negative values and 17 or more give AUTO. Values 1 to 16 index the table, and
        // 0xff000000 is ORed in before the colour is built.
        return ico <= 0 || ico >= ICO.length ? RgbColor.AUTO : new RgbColor(0xff000000 | ICO[ico]);
    }
}
