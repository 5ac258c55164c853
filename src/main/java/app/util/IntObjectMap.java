/*
 * Wraps a HashMap with boxed Integer keys. Note that put takes unique, value and key in that
 * order.
 */
package app.util;

import java.util.HashMap;

/**
 * Int keys to object values.
 */
public final class IntObjectMap {
    private final HashMap<Integer, Object> entries;

    public IntObjectMap(int capacity) {
        this.entries = new HashMap<>(capacity);
    }

    /**
     * With unique set, a key that is already there throws instead of being replaced.
     */
    public void put(boolean unique, Object value, int key) {
        // The check runs before storing, so a rejected put leaves the old value in place.
        if (this.entries.containsKey(key) && unique) {
            throw new IllegalStateException("A value with the specified key has already been added.");
        }
        this.entries.put(key, value);
    }

    /**
     * The value of key, or null.
     */
    public Object get(int key) {
        return this.entries.get(key);
    }

    /**
     * The value of key, or fallback when the key is not there.
     */
    public Object get(int key, Object fallback) {
        // A key stored with a null value returns null, not fallback.
        return this.entries.getOrDefault(key, fallback);
    }
}
