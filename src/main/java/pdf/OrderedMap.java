package pdf;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Int keys to int values, kept in the order the keys were first put.
 */
public final class OrderedMap {
    private final LinkedHashMap<Integer, Integer> entries = new LinkedHashMap<>();

    public final void put(int value, int key) {
        this.entries.put(key, value);
    }

    public final void add(int value, int key) {
        put(value, key);
    }

    public final ArrayList<Integer> keys() {
        return new ArrayList<>(this.entries.keySet());
    }
}
