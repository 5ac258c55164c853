/*
 * Tolerances differ: isZero and isGreater use 1e-6, isNearZero uses 1e-4, and approxEquals takes
 * its own tolerance, with an exactly equal difference counting as equal.
 */
package graphics;

/**
 * Comparisons of measures with a tolerance.
 */
public abstract class MathUtil {
    private static final double EPSILON = 1.0E-6;

    public static boolean isZero(double value) {
        return Math.abs(value) < EPSILON;
    }

    public static boolean isNearZero(float value) {
        return Math.abs(value) < 1.0E-4F;
    }

    public static boolean isGreater(float value, float limit) {
        return value - limit > EPSILON;
    }

    public static boolean approxEquals(float a, float b, float tolerance) {
        return Math.abs(a - b) <= tolerance;
    }

    /**
     * Zero and negative values give 1.
     */
    public static int atLeastOne(int value) {
        return Math.max(1, value);
    }
}
