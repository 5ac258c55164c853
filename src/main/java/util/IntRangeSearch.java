/*
 * Returns a new builder holding first then second, ready for more appends.
 */
package util;

/**
 * String helpers for the background tasks.
 */
public final class IntRangeSearch {

    public static StringBuilder concat(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
