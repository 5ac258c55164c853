/*
 * Turns six or eight hex digits into an RgbColor.
 */
package app.render;

import pdf.RgbColor;

/**
 * Reads colours written as hex digits.
 */
public abstract class HexColors {
    /**
     * "rrggbb" gives an opaque colour and "aarrggbb" one with that alpha; other text throws
     * NumberFormatException.
     */
    public static RgbColor parse(String hex) {
        if (hex.length() != 6 && hex.length() != 8) {
            throw new NumberFormatException(hex);
        }
        long value = Long.parseLong(hex, 16);
        // With eight digits, alpha is the top byte: "80FF0000" gives alpha 128, red 255, and green
        // and blue 0.
        int alpha = hex.length() == 8 ? (int) (value >>> 24) : 255;
        return new RgbColor(alpha, (int) (value >> 16) & 0xFF, (int) (value >> 8) & 0xFF, (int) value & 0xFF);
    }
}
