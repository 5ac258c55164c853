package common;

/**
 * String helpers for messages.
 */
public abstract class IntRangeSearch {
    public static String prefixed(int value, String prefix) {
        return prefix + value;
    }
}
