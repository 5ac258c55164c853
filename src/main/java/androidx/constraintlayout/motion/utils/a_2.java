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
        return list.get(list.size() - n);
    }

    public static StringBuilder x(String text) {
        return new StringBuilder(text);
    }
}
