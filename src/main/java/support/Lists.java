/*
 * Adds to a raw list, so callers can add any object without a generic type check.
 */
package support;

import java.util.List;

/**
 * Helpers for lists.
 */
public final class Lists {
    private Lists() {
    }

    @SuppressWarnings("unchecked")
    public static void add(List list, Object item) {
        list.add(item);
    }
}
