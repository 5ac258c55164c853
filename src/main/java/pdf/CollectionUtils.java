/*
 * Holds a static helper that appends an item to the end of an ArrayList.
 */
package pdf;

import java.util.ArrayList;

/**
 * List helpers.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> void addItem(ArrayList<T> list, T item) {
        list.add(item);
    }
}
