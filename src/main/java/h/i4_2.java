/*
 * A HashMap keyed by boxed ints, with a lookup by int (c) and an entry walker (h) built on its
 * entry-set iterator.
 */
package h;

import java.util.HashMap;

/**
 * A map from int keys to values.
 */
public final class i4_2 extends HashMap<Integer, Object> {
    public i4_2(int capacity) {
        // Requested capacities below 16 are raised to 16.
        super(Math.max(capacity, 16));
    }

    public final Object c(int key) {
        return get(key);
    }

    public final j1.a_2 h() {
        return new j1.a_2(entrySet().iterator());
    }
}
