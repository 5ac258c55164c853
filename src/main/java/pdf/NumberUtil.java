/*
 * Rounds doubles to ints with halves going away from zero, and builds 16.16 fixed-point values
 * from fractions.
 */
package pdf;

/**
 * Rounding and fixed-point conversions.
 */
public final class NumberUtil {
    private NumberUtil() {
    }

    /**
     * The nearest int, halves away from zero.
     */
    public static int round(double value) {
        // Floors the magnitude plus 0.5: -2.5 gives -floor(3.0) = -3, and 2.4 gives floor(2.9) =
        // 2. Values beyond the int range saturate in the cast.
        return (int) (value < 0 ? -Math.floor(-value + 0.5) : Math.floor(value + 0.5));
    }

    /**
     * A fraction as a 16.16 fixed-point number: 0.1 gives 6554.
     */
    public static int fractionToFixed(double fraction) {
        // 1.0 gives 65536 and -0.5 gives -32768.
        return round(fraction * 65536.0);
    }
}
