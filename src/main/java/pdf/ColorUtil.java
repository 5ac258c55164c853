/*
 * Converts colour values to and from hex text.
 */
package pdf;

/**
 * Colours as hex text.
 */
public abstract class ColorUtil {
    /**
     * Hex digits, with an optional leading '#', to a colour value: "FF8000" gives 0xFF8000.
     */
    public static int parseArgb(String hex) {
        String digits = hex.startsWith("#") ? hex.substring(1) : hex;
        // Parsing as a long lets eight digits above 7FFFFFFF fit, and the cast then keeps the low
        // 32 bits, so "FF000000" gives a negative int. Empty or non-hex text throws
        // NumberFormatException.
        return (int) Long.parseLong(digits, 16);
    }

    /**
     * The eight upper-case hex digits AARRGGBB of an ARGB value.
     */
    public static String toHex(int argb) {
        // A negative int prints as its 32-bit pattern, so the alpha byte is kept; 0xFF8000 gives
        // "00FF8000".
        return String.format("%08X", argb);
    }
}
