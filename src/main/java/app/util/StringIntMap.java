/*
 * Wraps a HashMap of boxed Integers. When ignoreCase is set, every key is upper-cased first, so
 * "Title" and "TITLE" share one entry.
 */
package app.util;

import java.util.HashMap;
import java.util.Locale;

/**
 * String keys (optionally without regard to case) to int values; a key that is not there reads
 * as MISSING.
 */
public final class StringIntMap {
    public static final int MISSING = Integer.MIN_VALUE;

    private final HashMap<String, Integer> entries = new HashMap<>();
    private final boolean ignoreCase;

    public StringIntMap(boolean ignoreCase) {
        this.ignoreCase = ignoreCase;
    }

    public static boolean isMissing(int value) {
        return value == MISSING;
    }

    public int get(String key) {
        Integer value = this.entries.get(normalize(key));
        return value == null ? MISSING : value;
    }

    /**
     * With unique set, a key that is already there throws instead of being replaced.
     */
    public void put(int value, String key, boolean unique) {
        // The value is stored before the check, so a rejected put has already replaced the old
        // value.
        if (this.entries.put(normalize(key), value) != null && unique) {
            throw new IllegalStateException("A value with the specified key has already been added.");
        }
    }

    private String normalize(String key) {
        // Locale.ROOT keeps the upper-casing the same under any default locale. When ignoring
        // case, a null key throws here.
        return this.ignoreCase ? key.toUpperCase(Locale.ROOT) : key;
    }
}
