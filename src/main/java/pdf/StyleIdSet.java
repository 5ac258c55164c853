/*
 * Collects style ids as map keys, so a repeated id is kept once.
 */
package pdf;

import java.util.HashMap;

/**
 * A set of style ids, kept as the keys of map.
 */
public final class StyleIdSet {
    public final HashMap<Object, Boolean> map = new HashMap<>();

    public final void add(String id) {
        this.map.put(id, Boolean.TRUE);
    }

    /**
     * Adds a style given by number; numbers and names are kept apart.
     */
    public final void add(int id) {
        // The id is boxed to an Integer, so 3 and "3" are two keys.
        this.map.put(id, Boolean.TRUE);
    }
}
