/*
 * Collects stateless helpers for sign, rounding, logarithms and glyph names. There are two
 * rounding rules here: round sends halves to the even neighbour through BigDecimal, while toInt
 * sends them away from zero.
 */
package pdf;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number helpers.
 */
public abstract class MathUtil {
    /**
     * The sign of value: -1, 0 or 1.
     */
    public static float ratio(float value) {
        return Math.signum(value);
    }

    /**
     * Rounds to the given number of decimals, a half going to the even neighbour: 2.5 gives 2.
     * Infinities and NaN are kept.
     */
    public static double round(double value, int digits) {
        if (Double.isInfinite(value) || Double.isNaN(value)) {
            return value;
        }
        // BigDecimal.valueOf starts from the double's shortest decimal string, so 0.125 to 2
        // digits gives 0.12. A negative digits value rounds to tens, hundreds and so on.
        return BigDecimal.valueOf(value).setScale(digits, RoundingMode.HALF_EVEN).doubleValue();
    }

    /**
     * Rounds to a whole number, a half going to the even neighbour: 2.5 gives 2.
     */
    public static int round(double value) {
        // Out-of-range values and infinities saturate in the int cast, and NaN gives 0.
        return (int) round(value, 0);
    }

    /**
     * Rounds half away from zero: 2.5 gives 3, -2.5 gives -3.
     */
    public static int toInt(double value) {
        // Rounding the magnitude keeps halves symmetric, since Math.round alone takes -2.5 to -2;
        // NaN gives 0.
        return (int) (value < 0 ? -Math.round(-value) : Math.round(value));
    }

    public static double log(double value, double base) {
        // log(8, 2) gives 3 up to rounding; a base of 1 divides by zero and gives infinity or NaN.
        return Math.log(value) / Math.log(base);
    }

    /**
     * The glyph name a font program gives a character code: .notdef for 0, else "uni" and four
     * hex digits.
     */
    public static String glyphName(int code) {
        // Codes above 0xFFFF get more than four hex digits, because %04X only sets a minimum
        // width.
        return code == 0 ? ".notdef" : String.format("uni%04X", code);
    }
}
