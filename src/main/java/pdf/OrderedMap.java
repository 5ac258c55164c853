/*
 * Holds either an insertion-ordered int-to-int map or, when built with a comparator, a sorted
 * object map with access by position. The two halves use separate storage, and each put sets size
 * from the map it touched. Reads by position copy the sorted keys or values into a new list on
 * every call.
 */
package pdf;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.TreeMap;

/**
 * Int keys to int values, kept in the order the keys were first put; or, made with a comparator,
 * object keys to values, kept in the comparator's order.
 */
public final class OrderedMap {
    private final LinkedHashMap<Integer, Integer> entries = new LinkedHashMap<>();
    /**
     * This is null unless the comparator constructor was used, so the object-key methods need that
     * constructor.
     */
    private final TreeMap<Object, Object> sorted;
    /**
     * Objects kept in the order they were added, such as the fields of a form.
     */
    private final ArrayList<Object> objects = new ArrayList<>();
    /**
     * The number of keys held.
     */
    public int size;

    public OrderedMap() {
        this.sorted = null;
    }

    public OrderedMap(Comparator<Object> comparator) {
        this.sorted = new TreeMap<>(comparator);
    }

    public final void put(Object key, Object value) {
        // Putting an existing key replaces its value, so size only grows for new keys.
        this.sorted.put(key, value);
        this.size = this.sorted.size();
    }

    /**
     * The key at index in the comparator's order.
     */
    public final Object keyAt(int index) {
        // Copies all keys on each call, so a loop over every index costs quadratic time.
        return new ArrayList<>(this.sorted.keySet()).get(index);
    }

    public final Object valueAt(int index) {
        return new ArrayList<>(this.sorted.values()).get(index);
    }

    /**
     * The index of key in the comparator's order, or -1 when it is not there.
     */
    public final int indexOf(Object key) {
        // headMap counts the keys strictly below key. With keys 1, 5 and 9, indexOf(9) is 2.
        return this.sorted.containsKey(key) ? this.sorted.headMap(key).size() : -1;
    }

    /**
     * The value put with key, or null.
     */
    public final Object get(Object key) {
        return this.sorted.get(key);
    }

    public final void put(int value, int key) {
        // The second argument is the map key, so put(7, 3) stores key 3 with value 7. A repeated
        // key keeps its first position and takes the new value.
        this.entries.put(key, value);
        this.size = this.entries.size();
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
