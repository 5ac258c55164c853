/*
 * Keeps keys and int values in parallel arrays in insertion order, with a HashMap from key to slot
 * for lookups; count is the number of slots in use. Both arrays start at four slots and double
 * when full.
 */
package collections;

import java.util.Arrays;
import java.util.HashMap;
import pdf.MapEnumerator;

/**
 * Map from objects to ints; keys and values sit in slots in the order they were first put.
 */
public final class ObjectIntMap {
    public Object[] keys = new Object[4];
    public int[] values = new int[4];
    public int count;
    private final HashMap<Object, Integer> slots = new HashMap<>();

    /**
     * A key put again takes the new value when overwrite is set; otherwise it throws.
     */
    public final void put(boolean overwrite, Object key, int value) {
        Integer slot = this.slots.get(key);
        if (slot != null) {
            if (!overwrite) {
                throw new IllegalStateException("A value with the specified key has already been added.");
            }
            this.values[slot] = value;
            return;
        }
        if (this.count == this.keys.length) {
            // Both arrays grow together, 4 to 8 to 16, so a slot index stays valid in each.
            this.keys = Arrays.copyOf(this.keys, this.count * 2);
            this.values = Arrays.copyOf(this.values, this.count * 2);
        }
        this.keys[this.count] = key;
        this.values[this.count] = value;
        // count rises only for new keys, so an overwrite keeps the slot of the key's first put.
        this.slots.put(key, this.count++);
    }

    public final MapEnumerator enumerator() {
        // The enumerator is handed the current keys array and count.
        return new MapEnumerator(this, this.keys, this.count);
    }
}
