/*
 * Keeps parallel key and value lists sorted by key, with c tracking their length. a inserts by
 * binary search, j and g read by index, and c finds a key by linear search.
 */
package pdf;

import java.util.ArrayList;

/**
 * A list of values ordered by an int key; c is the count.
 */
public final class C0_2 {
    private final ArrayList<Integer> keys = new ArrayList<>();
    private final ArrayList<Object> values = new ArrayList<>();
    public int c;

    /** Adds or replaces the value of key, keeping the keys in ascending order. */
    public final void a(int key, Object value) {
        // A lower-bound binary search: lo ends at the first index whose key is not below key. For
        // keys 2, 5, 9 and key 7 that is index 2, so 7 lands between 5 and 9.
        int lo = 0;
        int hi = c;
        while (lo < hi) {
            int mid = (lo + hi) >>> 1;
            if (keys.get(mid) < key) {
                lo = mid + 1;
            } else {
                hi = mid;
            }
        }
        // An equal key keeps its place and only its value changes, so keys stay unique.
        if (lo < c && keys.get(lo) == key) {
            values.set(lo, value);
            return;
        }
        keys.add(lo, key);
        values.add(lo, value);
        c++;
    }

    /** The value at index. */
    public final Object j(int index) {
        return values.get(index);
    }

    /** The key at index. */
    public final int g(int index) {
        return keys.get(index);
    }

    /** The index of the key, or -1. */
    public final int c(int key) {
        // Boxes key and scans from the start, ignoring the sort order.
        return keys.indexOf(key);
    }
}
