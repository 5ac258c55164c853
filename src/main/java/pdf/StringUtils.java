/*
 * Compares two strings for equality, treating two nulls as equal and never throwing on null.
 */
package pdf;

/**
 * String comparisons.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /**
     * Equal, with two nulls equal.
     */
    public static boolean equalsSafe(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
