/*
 * One entry of a cache index: its id and key are fixed when it is built, and its values can be
 * replaced because the field is not final.
 */
package app.store;

/**
 * One entry of a cache index: its id, its key and the values stored with it.
 */
public final class CacheEntry {
    public final int id;
    public final String key;
    public ValueMap values;

    public CacheEntry(int id, String key, ValueMap values) {
        this.id = id;
        this.key = key;
        this.values = values;
    }
}
