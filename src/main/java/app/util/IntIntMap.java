/*
 * Adds a put that takes a uniqueness flag and a MISSING test to the inherited pdf.IntIntMap, which
 * holds the entries.
 */
package app.util;

/**
 * Int keys to int values; a key that is not there reads as MISSING.
 */
public final class IntIntMap extends pdf.IntIntMap {
    public IntIntMap(int capacity) {
        super(capacity);
    }

    public static boolean isMissing(int value) {
        return value == MISSING;
    }

    /**
     * With unique set, a key that is already there throws instead of being replaced.
     */
    public void put(int key, int value, boolean unique) {
        // Passes the arguments to the inherited add unchanged.
        add(key, value, unique);
    }
}
