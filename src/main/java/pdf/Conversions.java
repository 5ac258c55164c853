/*
 * Holds the invariant FormatProvider and a parser for whole numbers.
 */
package pdf;

import text.FormatProvider;

/**
 * Conversions between text and numbers in the invariant culture.
 */
public final class Conversions {
    public static final FormatProvider provider = FormatProvider.INVARIANT;

    private Conversions() {
    }

    /**
     * A whole number written in text, with an optional sign; null gives 0.
     */
    public static int toInt(String text) {
        // Surrounding whitespace is trimmed, so " -12 " gives -12; blank text, or a number outside
        // the int range, throws NumberFormatException.
        return text == null ? 0 : Integer.parseInt(text.trim());
    }
}
