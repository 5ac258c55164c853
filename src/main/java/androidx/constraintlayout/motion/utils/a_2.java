/*
 * Static helpers for indexing from the end and for building strings.
 */
package androidx.constraintlayout.motion.utils;

import java.util.List;

/**
 * List and text helpers.
 */
public final class a_2 {
    /**
     * The n-th element from the end: e(1, list) is the last.
     */
    public static Object e(int n, List list) {
        // n must be 1 to size(); 0 or more than size asks for an index outside the list.
        return list.get(list.size() - n);
    }

    public static StringBuilder x(String text) {
        return new StringBuilder(text);
    }

    /**
     * The n-th character from the end: a(1, text) is the last.
     */
    public static char a(int n, String text) {
        // Same range rule as e: n runs from 1 to length().
        return text.charAt(text.length() - n);
    }

    /**
     * The builder's text followed by value in hex.
     */
    public static String u(StringBuilder builder, int value) {
        // 255 appends ff; negative values come out in two's complement, so -1 gives ffffffff.
        return builder.append(Integer.toHexString(value)).toString();
    }

    /**
     * prefix, value and suffix joined.
     */
    public static String k(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
