/*
 * Thin static wrappers over library calls for message text, bit masks, null-tolerant string
 * comparison and byte-order swaps.
 */
package core;

import java.util.Objects;

import pdf.Strings;

/**
 * Small helpers: message formatting, flag bits, byte swapping.
 */
public final class Helpers {
    private Helpers() {
    }

    /**
     * Fills the "{n}" places of pattern with the arguments.
     */
    public static String format(String pattern, Object... args) {
        return Strings.format(pattern, args);
    }

    public static int setFlag(int flags, int bit, boolean on) {
        // Example: flags 5 with bit 4 and on false gives 1; with on true, 5 stays 5.
        return on ? flags | bit : flags & ~bit;
    }

    public static boolean equal(String a, String b) {
        // Two nulls compare equal; a null and a string do not.
        return Objects.equals(a, b);
    }

    public static short swapShort(short value) {
        // 0x1234 becomes 0x3412.
        return Short.reverseBytes(value);
    }

    public static int swapInt(int value) {
        return Integer.reverseBytes(value);
    }
}
