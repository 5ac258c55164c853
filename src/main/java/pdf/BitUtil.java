package pdf;

import java.util.Arrays;

/**
 * Number helpers; also the base of content blocks, and a flags value such as a font style.
 */
public class BitUtil {
    public static final byte[] emptyBytes = new byte[0];

    public int value;

    public static BitUtil valueOf(int value) {
        BitUtil result = new BitUtil();
        result.value = value;
        return result;
    }

    /**
     * Whether a and b differ by tolerance at most.
     */
    public static boolean nearlyEqual(float a, float b, float tolerance) {
        return Math.abs(a - b) <= tolerance;
    }

    public static boolean isOdd(int value) {
        return (value & 1) != 0;
    }

    /**
     * Equal lengths and elements; two nulls are equal.
     */
    public static boolean arraysEqual(int[] a, int[] b) {
        return Arrays.equals(a, b);
    }

    /**
     * The smallest prime that is at least min, and never below 3: getPrime(0) is 3, getPrime(6)
     * is 7.
     */
    public static int getPrime(int min) {
        for (int candidate = Math.max(min, 3) | 1; ; candidate += 2) {
            if (isPrime(candidate)) {
                return candidate;
            }
        }
    }

    private static boolean isPrime(int n) {
        for (int divisor = 3; divisor <= n / divisor; divisor += 2) {
            if (n % divisor == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * The smallest power of two that is at least value, and at least 1: 0 gives 1, 5 gives 8.
     */
    public static int nextPowerOfTwo(int value) {
        return value <= 1 ? 1 : Integer.highestOneBit(value - 1) << 1;
    }

    /**
     * The sentinel for a number that was not given.
     */
    public static boolean isUnset(double value) {
        return value == -Double.MAX_VALUE;
    }

    /**
     * NaN stands for a value that is not defined.
     */
    public static boolean isUndefined(double value) {
        return Double.isNaN(value);
    }

    public static boolean isZero(double value) {
        return value == 0.0;
    }

    public static boolean nearlyEqual(double a, double b, double tolerance) {
        return Math.abs(a - b) <= tolerance;
    }

    /**
     * value, or max when value is larger.
     */
    public static double limit(double value, double max) {
        return Math.min(value, max);
    }

    /**
     * True for an odd length, which takes a pad byte to reach a whole number of 16-bit units.
     */
    public static boolean needsPadding(int length) {
        return (length & 1) != 0;
    }

    public static boolean bytesEqual(byte[] a, byte[] b) {
        return Arrays.equals(a, b);
    }
}
