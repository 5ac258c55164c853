/*
 * Turns a list or note number into text in one of five formats. Roman numerals are built greedily
 * from a value table, and letters repeat a single letter. Any format number outside 1 to 4 gives
 * arabic digits.
 */
package app.render;

/**
 * Writes numbers in the number formats of lists and notes: 0 arabic, 1 upper roman, 2 lower
 * roman, 3 upper letter, 4 lower letter.
 */
public final class NumberFormatter {
    /**
     * VALUES and NUMERALS pair up by index from largest to smallest and include the subtractive
     * pairs such as 900 for CM, so roman() needs no look-ahead.
     */
    private static final int[] VALUES = {1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1};
    private static final String[] NUMERALS = {"M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I"};

    /**
     * Numbers the formats cannot show, such as 0 in roman, are written in arabic when fallback is
     * set.
     */
    public static String format(int number, int format, boolean fallback) {
        switch (format) {
            case 1:
            case 2:
                if (number > 0) {
                    String roman = roman(number);
                    return format == 1 ? roman : roman.toLowerCase();
                }
                // Zero and negative numbers end up here and get the arabic or empty fallback.
                break;
            case 3:
            case 4:
                if (number > 0) {
                    // Letters repeat after Z: 27 is AA, 28 BB.
                    char letter = (char) ((format == 3 ? 'A' : 'a') + (number - 1) % 26);
                    // The count is one plus the full rounds of 26: 53 gives (52 % 26) = 'a' and
                    // (52 / 26) + 1 = 3 copies, so "aaa".
                    return String.valueOf(letter).repeat((number - 1) / 26 + 1);
                }
                break;
            default:
                return Integer.toString(number);
        }
        return fallback ? Integer.toString(number) : "";
    }

    private static String roman(int number) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < VALUES.length; i++) {
            // Each value is taken as often as it fits: 1994 takes M, CM, XC and IV, giving
            // MCMXCIV.
            for (; number >= VALUES[i]; number -= VALUES[i]) {
                text.append(NUMERALS[i]);
            }
        }
        return text.toString();
    }
}
