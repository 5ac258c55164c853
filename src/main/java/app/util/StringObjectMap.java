/*
 * Wraps a HashMap whose keys are upper-cased first when ignoreCase is set. Note that put takes
 * value, unique and key in that order.
 */
package app.util;

import java.util.HashMap;
import java.util.Locale;

/**
 * String keys (optionally without regard to case) to object values.
 */
public final class StringObjectMap {
    private final HashMap<String, Object> entries = new HashMap<>();
    private final boolean ignoreCase;

    public StringObjectMap(boolean ignoreCase) {
        this.ignoreCase = ignoreCase;
    }

    /**
     * The value of key, or null.
     */
    public Object get(String key) {
        return this.entries.get(normalize(key));
    }

    /**
     * With unique set, a key that is already there throws instead of being replaced.
     */
    public void put(Object value, boolean unique, String key) {
        // The value is stored before the check, so a rejected put has already replaced the old
        // one. A key held with null counts as absent.
        if (this.entries.put(normalize(key), value) != null && unique) {
            throw new IllegalStateException("A value with the specified key has already been added.");
        }
    }

    private String normalize(String key) {
        return this.ignoreCase ? key.toUpperCase(Locale.ROOT) : key;
    }
}
