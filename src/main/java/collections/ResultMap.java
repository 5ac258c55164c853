/*
 * Stores int results in a list in insertion order, with a HashMap giving each key's position in
 * that list. Entries are only appended or overwritten, never removed, so a position never changes
 * once it is given.
 */
package collections;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Int results by key, in the order the keys were added.
 */
public final class ResultMap {
    private final HashMap<Object, Integer> index = new HashMap<>();
    private final ArrayList<Integer> results = new ArrayList<>();

    /**
     * The position of the key, or -1 when it has no result.
     */
    public final int indexOf(Object key) {
        Integer position = this.index.get(key);
        // The value is unboxed only after the null check, so a missing key gives -1 rather than a
        // NullPointerException.
        return position == null ? -1 : position;
    }

    /**
     * The result of the key; throws when it has none.
     */
    public final int get(Object key) {
        int position = indexOf(key);
        if (position < 0) {
            throw new IllegalArgumentException("The given key was not present.");
        }
        return this.results.get(position);
    }

    /**
     * Sets the result of key; with mustBeNew, a key that has one already throws.
     */
    public final void put(boolean mustBeNew, Object key, int result) {
        int position = indexOf(key);
        if (position >= 0) {
            if (mustBeNew) {
                throw new IllegalArgumentException("An item with the same key has already been added.");
            }
            // An existing key keeps its position, and only its result changes.
            this.results.set(position, result);
        } else {
            // The new position is the list size before the add: the first key gets 0, the second
            // 1.
            this.index.put(key, this.results.size());
            this.results.add(result);
        }
    }
}
