/*
 * Keeps keys and values in two parallel lists at matching positions, ordered by the comparer, and
 * serves them by position through keyAt and valueAt.
 */
package support;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import pdf.IndexedMap;

/**
 * Keys and their values kept in the order of a comparer; entries can be read by position.
 */
public final class SortedList extends IndexedMap {
    private final Comparator<Object> comparer;
    private final ArrayList<Object> keys = new ArrayList<>();
    private final ArrayList<Object> values = new ArrayList<>();

    public SortedList(Comparator<Object> comparer) {
        this.comparer = comparer;
    }

    /**
     * Adds the entry in its place; a key that is already there throws.
     */
    public void add(Object key, Object value) {
        // binarySearch needs the keys sorted, which holds because add is the only way in; for keys
        // [a, c] and b it returns -2, so both lists insert at 1.
        int i = Collections.binarySearch(this.keys, key, this.comparer);
        if (i >= 0) {
            throw new IllegalArgumentException("An entry with the same key already exists.");
        }
        this.keys.add(-i - 1, key);
        this.values.add(-i - 1, value);
        // Copies the new count into IndexedMap's size field after each add.
        this.size = this.keys.size();
    }

    @Override
    public Object keyAt(int index) {
        return this.keys.get(index);
    }

    @Override
    public Object valueAt(int index) {
        return this.values.get(index);
    }
}
