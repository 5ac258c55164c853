/*
 * Joins a prefix and a number by plain string concatenation; prefixed only delegates to
 * withPrefix.
 */
package common;

/**
 * Message helpers for range checks.
 */
public final class IntRangeSearch {

    /**
     * The prefix followed by the value, such as "Unknown data type 7".
     */
    public static String withPrefix(int value, String prefix) {
        return prefix + value;
    }

    public static String prefixed(int value, String prefix) {
        return withPrefix(value, prefix);
    }
}
