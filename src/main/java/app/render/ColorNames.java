/*
 * Builds a shared lookup from colour name to RgbColor once, when the class loads; every caller
 * sees the same static NAMES cache.
 */
package app.render;

import pdf.ElementCache;
import pdf.RgbColor;

/**
 * The sixteen HTML colour names and their colours.
 */
public abstract class ColorNames {
    public static final ElementCache NAMES = new ElementCache(true);

    static {
        String[] names = {"aqua", "black", "blue", "fuchsia", "gray", "green", "lime", "maroon", "navy", "olive",
            "purple", "red", "silver", "teal", "white", "yellow"};
        // Entries pair with names by position, so both arrays must keep the same length and order.
        int[] values = {0x00FFFF, 0x000000, 0x0000FF, 0xFF00FF, 0x808080, 0x008000, 0x00FF00, 0x800000, 0x000080,
            0x808000, 0x800080, 0xFF0000, 0xC0C0C0, 0x008080, 0xFFFFFF, 0xFFFF00};
        for (int i = 0; i < names.length; i++) {
            // Splits a packed 0xRRGGBB int into its channels: shifting by 16 gives red, shifting
            // by 8 and masking gives green, and the low byte gives blue.
            NAMES.put(names[i], new RgbColor(values[i] >> 16, (values[i] >> 8) & 0xFF, values[i] & 0xFF));
        }
    }
}
