/*
 * Turns style values into points when they need no font size.
 */
package app.render;

/**
 * Converts CSS values to absolute lengths.
 */
public final class LengthConverter {
    private LengthConverter() {
    }

    /**
     * The value in points; -Double.MAX_VALUE for a value that has no absolute length, such as a
     * keyword, a percentage or a font-relative length.
     */
    public static double toAbsolute(StyleValue value) {
        if (!(value instanceof LengthValue)) {
            return -Double.MAX_VALUE;
        }
        LengthValue length = (LengthValue) value;
        // em and ex depend on a font size, so they are rejected before resolving with a font size
        // of 0. Example: 2 in gives 144.0 points, and a unitless number passes through unchanged.
        if (length.unit == LengthValue.EM || length.unit == LengthValue.EX) {
            return -Double.MAX_VALUE;
        }
        return LengthValue.resolve(length, 0.0, false);
    }
}
