/*
 * Formats byte values as two hex digits through a per-thread number formatter.
 */
package pdf;

/**
 * Lower-case hexadecimal digits.
 */
public abstract class Hex {
    /**
     * Each thread gets its own formatter, so threads never share an instance.
     */
    public static final ThreadLocal digitFormatter = ThreadLocal.withInitial(() -> new NumberFormatter(16));

    /**
     * The two lower-case hex digits of a byte value, 10 giving "0a".
     */
    public static String toHex2(int value) {
        return ((NumberFormatter) digitFormatter.get()).format(2, false, value & 0xFF);
    }
}
