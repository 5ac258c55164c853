/*
 * Wraps a HashMap, so keys match by equals and hashCode.
 */
package app.util;

import java.util.HashMap;

/**
 * Values kept by key, such as the written address of each distinct image.
 */
public final class KeyedCache {
    private final HashMap<Object, Object> entries;

    public KeyedCache(int capacity) {
        this.entries = new HashMap<>(capacity);
    }

    /**
     * The value of key, or null.
     */
    public Object get(Object key) {
        return this.entries.get(key);
    }

    /**
     * With unique set, a key that is already there throws instead of being replaced.
     */
    public void put(Object key, Object value, boolean unique) {
        // The new value is stored before the check, so a rejected put has already replaced the old
        // one. A key held with null counts as absent.
        if (this.entries.put(key, value) != null && unique) {
            throw new IllegalStateException("A value with the specified key has already been added.");
        }
    }
}
