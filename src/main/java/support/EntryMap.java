/*
 * Adds a duplicate check on top of MapImpl's put, with the key's case rule chosen by the
 * constructor.
 */
package support;

import pdf.MapImpl;

/**
 * Entries by name, kept in the order they were put.
 */
public final class EntryMap extends MapImpl {
    public EntryMap(boolean caseSensitive) {
        super(caseSensitive);
    }

    /**
     * Puts value under key; with unique set, a key that is already there throws.
     */
    public void put(Object value, boolean unique, String key) {
        // The check uses indexOf, so it follows the map's key matching; without unique, the plain
        // put runs.
        if (unique && indexOf(key) >= 0) {
            throw new IllegalArgumentException("An entry named " + key + " already exists.");
        }
        put(key, value);
    }
}
