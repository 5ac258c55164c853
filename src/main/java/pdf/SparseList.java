/*
 * Stores objects by int index in a HashMap, so large or scattered indexes cost no room for the
 * gaps.
 */
package pdf;

import java.util.HashMap;

/**
 * Values by int index, with gaps; a missing index reads as null.
 */
public final class SparseList {
    private final HashMap<Integer, Object> items;

    public SparseList(int capacity) {
        // Capacities below 16 are raised to 16.
        this.items = new HashMap<>(Math.max(capacity, 16));
    }

    /**
     * With unique set, an index already holding a value throws.
     */
    public void put(boolean unique, Object value, int index) {
        // The new value has already replaced the old one when this throws. An index whose stored
        // value is null does not count as taken.
        if (this.items.put(index, value) != null && unique) {
            throw new IllegalStateException("An item with the same key has already been added.");
        }
    }

    public Object get(int index) {
        return this.items.get(index);
    }
}
