package pdf;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Int keys to int values, kept in the order the keys were first put.
 */
public final class OrderedMap {
    private final LinkedHashMap<Integer, Integer> entries = new LinkedHashMap<>();
    /**
     * Objects kept in the order they were added, such as the fields of a form.
     */
    private final ArrayList<Object> objects = new ArrayList<>();

    public final void put(int value, int key) {
        this.entries.put(key, value);
    }

    public final void add(int value, int key) {
        put(value, key);
    }

    public final ArrayList<Integer> keys() {
        return new ArrayList<>(this.entries.keySet());
    }

    public final ArrayList items() {
        return this.objects;
    }
}
