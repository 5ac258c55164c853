/*
 * Holds two formatters for one thread. paddedFormat turns 7 into "0007" and leaves 12345 as
 * "12345", while formatPadded hands hex output to a radix-16 pdf.NumberFormatter.
 */
package app.util;

import java.text.DecimalFormat;

/**
 * Formats numbers with padding; one per thread (see Formatting.FORMATTER), as DecimalFormat is
 * not thread-safe.
 */
public final class NumberFormatter {
    /**
     * At least four digits.
     */
    public final DecimalFormat paddedFormat = new DecimalFormat("0000");
    private final pdf.NumberFormatter hex = new pdf.NumberFormatter(16);

    /**
     * The value in hex, zero-padded to at least minDigits digits.
     */
    public String formatPadded(int minDigits, boolean upperCase, int value) {
        return this.hex.format(minDigits, upperCase, value);
    }
}
