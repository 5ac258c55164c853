/*
 * Records ids as map keys with TRUE values; adding an id twice keeps one entry.
 */
package pdf;

import java.util.HashMap;

/**
 * A set of int ids, kept as the keys of map.
 */
public final class IdSet {
    public final HashMap map = new HashMap();

    public final void add(int id) {
        this.map.put(id, Boolean.TRUE);
    }
}
