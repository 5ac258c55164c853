/*
 * Keeps an ordered string-keyed map in three structures kept in step: keys and values as parallel
 * lists in insertion order, and a hash index from the normalized key to its position. put adds to
 * all three and refreshes the inherited size; get and indexOf go through the index, while keyAt
 * and valueAt read the lists by position. No method here removes an entry, so a position stays
 * fixed once given.
 */
package pdf;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Values by string key, kept in the order they were first put; keys match ignoring case unless the
 * map is case-sensitive.
 */
public class MapImpl extends IndexedMap {
    public final boolean caseSensitive;
    public final ArrayList<String> keys = new ArrayList<>();
    public final ArrayList values = new ArrayList();
    private final HashMap<String, Integer> index = new HashMap<>();

    public MapImpl(boolean caseSensitive) {
        this.caseSensitive = caseSensitive;
    }

    private String normalize(String key) {
        // Locale.ROOT keeps the folding the same whatever the default locale is; in a
        // case-insensitive map a null key throws NullPointerException here.
        return this.caseSensitive ? key : key.toLowerCase(Locale.ROOT);
    }

    /**
     * Replaces the value of a key already there, keeping its place.
     */
    public void put(String key, Object value) {
        Integer i = this.index.get(normalize(key));
        if (i != null) {
            this.values.set(i, value);
            return;
        }
        // A new key goes at the end, and keys keeps the spelling of the first put: after
        // put("Font", a) and put("FONT", b) in a case-insensitive map, keyAt(0) is still "Font"
        // and valueAt(0) is b.
        this.index.put(normalize(key), this.keys.size());
        this.keys.add(key);
        this.values.add(value);
        // size comes from IndexedMap and must follow the list length after every insertion.
        this.size = this.keys.size();
    }

    /**
     * The value under key, or null.
     */
    public final Object get(String key) {
        Integer i = this.index.get(normalize(key));
        return i == null ? null : this.values.get(i);
    }

    /**
     * The position of key, or -1.
     */
    public final int indexOf(String key) {
        Integer i = this.index.get(normalize(key));
        return i == null ? -1 : i;
    }

    @Override
    public final Object keyAt(int index) {
        return this.keys.get(index);
    }

    @Override
    public final Object valueAt(int index) {
        return this.values.get(index);
    }
}
