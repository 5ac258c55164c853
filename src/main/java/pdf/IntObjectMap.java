/*
 * Wraps a HashMap keyed by boxed ints. get returns the fallback only for a key that is absent; a
 * key stored with a null value still returns null.
 */
package pdf;

import java.util.HashMap;

/**
 * Values by int key.
 */
public final class IntObjectMap {
    private final HashMap<Integer, Object> map = new HashMap<>();

    /**
     * The value of key, or fallback when there is none.
     */
    public final Object get(int key, Object fallback) {
        return this.map.getOrDefault(key, fallback);
    }

    public final void put(int key, Object value) {
        this.map.put(key, value);
    }

    public final void remove(int key) {
        this.map.remove(key);
    }
}
