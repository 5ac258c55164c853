/*
 * Formats an RgbColor as uppercase hex text, dealing with null and automatic colours before any
 * formatting.
 */
package app.render;

import pdf.RgbColor;

/**
 * Colors as hex text.
 */
public final class Colors {
    private Colors() {
    }

    /**
     * "RRGGBB" (with withHash "#RRGGBB"); the automatic color gives "auto" when allowAuto is set,
     * else null, and so does a null color.
     */
    public static String toHex(RgbColor color, boolean withHash, boolean allowAuto) {
        if (color == null) {
            return null;
        }
        if (color.isAuto()) {
            return allowAuto ? "auto" : null;
        }
        // %02X pads each channel to two uppercase digits: red 10, green 0 and blue 255 give
        // 0A00FF.
        return String.format("%s%02X%02X%02X", withHash ? "#" : "", color.getRed(), color.getGreen(), color.getBlue());
    }
}
