/*
 * Ordered, growable list of a document part's items. Access goes by index, by iteration or through
 * a copy.
 */
package app.render;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Items of a document part in order, such as the levels of a list or the fonts of a document.
 */
public class ItemCollection<T> implements Iterable<T> {
    public final ArrayList<T> items = new ArrayList<>();

    public final T get(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to size minus 1.
        return this.items.get(index);
    }

    public final void add(T item) {
        this.items.add(item);
    }

    /**
     * A new list of the items.
     */
    public final ArrayList<T> toList() {
        // The copy is shallow: changing the returned list leaves this collection alone, but both
        // share the same elements.
        return new ArrayList<>(this.items);
    }

    @Override
    public final Iterator<T> iterator() {
        // The iterator runs over the live list, so its remove changes the collection.
        return this.items.iterator();
    }
}
