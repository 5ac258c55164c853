/*
 * Turns an OOXML colour attribute into an RgbColor, mapping the literal auto to RgbColor.AUTO and
 * passing every other value to HexColors.
 */
package app.render;

import pdf.RgbColor;

/**
 * Reads an OOXML colour value: "auto" or six hex digits.
 */
public abstract class ColorParser {
    /**
     * Null stays null.
     */
    public static RgbColor parse(String value) {
        if (value == null) {
            return null;
        }
        // The match is case-sensitive, so "Auto" goes to HexColors.parse.
        return "auto".equals(value) ? RgbColor.AUTO : HexColors.parse(value);
    }
}
