/*
 * Holds one static helper for reading the end of a list.
 */
package collect;

import java.util.List;
import java.util.NoSuchElementException;

/**
 * Small list helpers, like Guava's Iterables.
 */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    /**
     * Throws NoSuchElementException for an empty list.
     */
    public static <T> T getLast(List<T> list) {
        // Checked first, so an empty list throws NoSuchElementException rather than the
        // IndexOutOfBoundsException that get(-1) would throw.
        if (list.isEmpty()) {
            throw new NoSuchElementException();
        }
        return list.get(list.size() - 1);
    }
}
