/*
 * A static holder for one helper that adds to a list; it cannot be instantiated.
 */
package pdf;

import java.util.List;

/**
 * List helpers.
 */
public final class Lists {
    private Lists() {
    }

    public static void add(List list, Object item) {
        list.add(item);
    }
}
