/*
 * Keeps items and values in parallel lists in insertion order. Each key, lowercased when case is
 * ignored, maps to its position for lookup.
 */
package pdf;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Entries kept in the order they were put, each found by its key.
 */
public final class OrderedTable {
    private final ArrayList items = new ArrayList();
    private final ArrayList values = new ArrayList();
    private final HashMap<Object, Integer> positions = new HashMap<>();
    private final boolean ignoreCase;

    public OrderedTable(boolean ignoreCase) {
        this.ignoreCase = ignoreCase;
    }

    private Object normalize(Object key) {
        // Locale.ROOT makes the lowercasing independent of the default locale. Only String keys
        // are folded; other keys match by equals.
        return this.ignoreCase && key instanceof String ? ((String) key).toLowerCase(Locale.ROOT) : key;
    }

    /**
     * Appends item with its value; key is what indexOf finds it by.
     */
    public final void put(Object item, Object value, Object key) {
        // A repeated key points at the newest entry, while the older item stays in the lists.
        this.positions.put(normalize(key), this.items.size());
        this.items.add(item);
        this.values.add(value);
    }

    /**
     * Position of the entry put under key, or -1.
     */
    public final int indexOf(Object key) {
        Integer position = this.positions.get(normalize(key));
        return position == null ? -1 : position;
    }

    /**
     * The items in the order they were put.
     */
    public final ArrayList keyList() {
        // Returns the live list, not a copy.
        return this.items;
    }
}
