/*
 * Parses numbers without throwing; on failure each method returns its own value instead: 0, NaN or
 * Integer.MIN_VALUE.
 */
package pdf;

/**
 * Lenient number parsing.
 */
public abstract class NumberParser {
    /**
     * The integer at the start of the text after an optional sign, or 0 when there is none, so
     * "50" gives 50, "12pt" gives 12 and "" gives 0.
     */
    public static int parseInt(String text) {
        if (text == null) {
            return 0;
        }
        String s = text.trim();
        // A leading sign becomes part of the slice passed to Integer.parseInt.
        int end = s.startsWith("-") || s.startsWith("+") ? 1 : 0;
        // Character.isDigit also accepts non-ASCII digits, which Integer.parseInt reads as well.
        while (end < s.length() && Character.isDigit(s.charAt(end))) {
            end++;
        }
        try {
            // A sign alone, as in "-pt", and a number too big for an int both throw here and give
            // 0.
            return Integer.parseInt(s.substring(0, end));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The decimal number in text, or NaN when text is not one.
     */
    public static double parseDouble(String text) {
        try {
            // Double.parseDouble also takes "NaN", "Infinity", hex forms and a trailing f or d, so
            // "1.5f" gives 1.5.
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return Double.NaN;
        }
    }

    /**
     * The whole text as a decimal integer, white space around it allowed; Integer.MIN_VALUE when
     * it is not one.
     */
    public static int parseOrMin(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return Integer.MIN_VALUE;
        }
    }
}
