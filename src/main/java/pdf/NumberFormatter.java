/*
 * Formats ints in the radix given at construction, optionally upper-cased and left-padded with
 * zeros to a minimum width.
 */
package pdf;

/**
 * Writes integers in a fixed radix.
 */
public final class NumberFormatter {
    private final int radix;

    public NumberFormatter(int radix) {
        this.radix = radix;
    }

    /**
     * At least minDigits digits, zero-padded on the left; 0 means no padding.
     */
    public final String format(int minDigits, boolean upperCase, int value) {
        // A radix outside 2 to 36 makes Integer.toString fall back to 10. With radix 16, format(4,
        // true, 255) gives "ff", then "FF", then "00FF".
        String digits = Integer.toString(value, this.radix);
        if (upperCase) {
            digits = digits.toUpperCase();
        }
        StringBuilder builder = new StringBuilder(Math.max(minDigits, digits.length()));
        // Adds nothing when the digits already reach minDigits.
        for (int i = digits.length(); i < minDigits; i++) {
            builder.append('0');
        }
        return builder.append(digits).toString();
    }
}
