/*
 * Wraps a HashMap of boxed ints. get reports an absent key with the MISSING sentinel, so a stored
 * Integer.MIN_VALUE reads the same as an absent key.
 */
package pdf;

import java.util.HashMap;

/**
 * Map from int keys to int values; a key that is not there reads as MISSING.
 */
public class IntIntMap {
    public static final int MISSING = Integer.MIN_VALUE;

    private final HashMap<Integer, Integer> entries;

    public IntIntMap() {
        this(0);
    }

    public IntIntMap(int capacity) {
        this.entries = new HashMap<>(capacity);
    }

    /**
     * Adds or replaces the value of key.
     */
    public final void put(int key, int value) {
        this.entries.put(key, value);
    }

    /**
     * With unique set, a key that is already there throws instead of being replaced.
     */
    public final void add(int key, int value, boolean unique) {
        // putIfAbsent stores the value only for a new key and otherwise returns the old value, so
        // the non-null branch is the duplicate case.
        if (this.entries.putIfAbsent(key, value) != null) {
            if (unique) {
                throw new IllegalStateException("A value with the specified key has already been added.");
            }
            // Without unique, a duplicate key takes the new value, as put would.
            this.entries.put(key, value);
        }
    }

    public final int get(int key) {
        Integer value = this.entries.get(key);
        return value == null ? MISSING : value;
    }
}
