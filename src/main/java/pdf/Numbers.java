/*
 * Forwards to NumberParser and BitUtil.
 */
package pdf;

/**
 * Number parsing for version strings and the like.
 */
public abstract class Numbers {
    /**
     * The leading integer of the text, 0 when there is none; "5604" gives 5604.
     */
    public static int parseInt(String text) {
        // Stops at the first non-digit, so "5.12" gives 5 and "v5" gives 0.
        return NumberParser.parseInt(text);
    }

    /**
     * The number as PostScript writes it, to three decimals: -0.2f gives "-0.2".
     */
    public static String format(float value) {
        return BitUtil.formatNumber(value);
    }
}
