/*
 * Cursor over an int-keyed map's entries: call b first, and read f and c only after it returns
 * true.
 */
package j1;

import java.util.Iterator;
import java.util.Map;

/**
 * Walks the entries of an int-keyed map: b moves to the next entry, f gives its key, c its value.
 */
public final class a_2 {
    private final Iterator<Map.Entry<Integer, Object>> entries;
    private Map.Entry<Integer, Object> current;

    public a_2(Iterator<Map.Entry<Integer, Object>> entries) {
        this.entries = entries;
    }

    public final boolean b() {
        // Past the end current becomes null, so f and c then throw, and later calls to b keep
        // returning false.
        current = entries.hasNext() ? entries.next() : null;
        return current != null;
    }

    public final int f() {
        // Unboxes the key to an int.
        return current.getKey();
    }

    public final Object c() {
        return current.getValue();
    }
}
