/*
 * Static arithmetic helpers: rounding through NumberUtil and ceiling division.
 */
package pdf;

/**
 * Size arithmetic for pictures.
 */
public final class PictureMath {
    private PictureMath() {
    }

    /**
     * The value rounded to the nearest whole unit, such as a size in twips.
     */
    public static int toTwips(double value) {
        return NumberUtil.round(value);
    }

    /**
     * How many whole units of unit bytes it takes to hold count bytes: align(4, 5) is 2.
     */
    public static int align(int unit, int count) {
        // Ceiling division: count 8 with unit 4 gives 2, count 0 gives 0, and a unit of 0 throws
        // ArithmeticException.
        return (count + unit - 1) / unit;
    }
}
