/*
 * Turns characters, ints, doubles and tick counts into fixed text forms. All methods are static
 * and keep no state, and FORMATTER gives each thread its own NumberFormatter on that thread's
 * first get.
 */
package app.util;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import pdf.DateFactory;

/**
 * Number and date text as WordML writes it.
 */
public final class Formatting {
    /**
     * The number formatter of the thread.
     */
    public static final ThreadLocal FORMATTER = ThreadLocal.withInitial(NumberFormatter::new);

    private Formatting() {
    }

    /**
     * The character as four upper-case hex digits.
     */
    public static String charToHex(char ch) {
        return String.format("%04X", (int) ch);
    }

    /**
     * The low byte as two upper-case hex digits.
     */
    public static String byteToHex(int value) {
        // Masking keeps only the low byte, so -1 also gives "FF".
        return String.format("%02X", value & 0xFF);
    }

    /**
     * The value as eight upper-case hex digits.
     */
    public static String toHexString(int value) {
        return String.format("%08X", value);
    }

    /**
     * The shortest plain decimal text of the value, with no exponent.
     */
    public static String formatDouble(Double value) {
        // Double.toString gives the shortest digits; stripping 100.0 leaves 1E+2, which prints
        // plainly as "100".
        return new BigDecimal(value.toString()).stripTrailingZeros().toPlainString();
    }

    /**
     * As "2024-01-31T12:30:00Z".
     */
    public static String formatDateTime(DateFactory date) {
        // Ticks are ten-millionths of a second counted from year 1, and the division drops any
        // part of a second.
        LocalDateTime time = LocalDateTime.of(1, 1, 1, 0, 0).plusSeconds(date.getTicks() / 10_000_000L);
        return time.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")) + "Z";
    }
}
