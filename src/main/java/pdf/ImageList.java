/*
 * Keeps the keys in one sorted int array with the values in a parallel array, so lookups are
 * binary searches and position i holds the i-th smallest key. put, remove and all the aliases go
 * through the same search, and size, count and c are reassigned together on every change.
 */
package pdf;

import java.util.Arrays;

/**
 * Int keys to values, kept sorted by key; entries can also be read by their position in key
 * order.
 */
public final class ImageList {
    private int[] keys;
    private Object[] values;
    public int size;
    /** The same number as size, as is c. */
    public int count;
    public int c;

    public ImageList() {
        this(8);
    }

    public ImageList(int capacity) {
        // There is always at least one slot, so doubling when full never stays at zero.
        this.keys = new int[Math.max(capacity, 1)];
        this.values = new Object[this.keys.length];
    }

    public final void set(int key, Object value) {
        put(key, value);
    }

    public final void put(int key, Object value) {
        int i = Arrays.binarySearch(this.keys, 0, this.size, key);
        // A key already present keeps its position and takes the new value; size does not change.
        if (i >= 0) {
            this.values[i] = value;
            return;
        }
        // binarySearch returned -(insertion point) - 1: with keys 2 and 5, key 3 gives -2, so i
        // becomes 1.
        i = -i - 1;
        if (this.size == this.keys.length) {
            // Full arrays double, which keeps appends and inserts cheap on average.
            this.keys = Arrays.copyOf(this.keys, this.size * 2);
            this.values = Arrays.copyOf(this.values, this.size * 2);
        }
        // Entries from i onwards move one slot right to open the gap.
        System.arraycopy(this.keys, i, this.keys, i + 1, this.size - i);
        System.arraycopy(this.values, i, this.values, i + 1, this.size - i);
        this.keys[i] = key;
        this.values[i] = value;
        this.size++;
        this.count = this.size;
        this.c = this.size;
    }

    /**
     * Puts a key that is expected after the others.
     */
    public final void append(int key, Object value) {
        put(key, value);
    }

    /** As put. */
    public final void add(int key, Object value) {
        put(key, value);
    }

    /**
     * Puts each key from first to last, as its own value.
     */
    public final void addRange(int first, int last) {
        // Each key is put on its own, so every value is a boxed Integer.
        for (int key = first; key <= last; key++) {
            put(key, key);
        }
    }

    /**
     * The key at index in key order.
     */
    public final int getAt(int index) {
        return keyAt(index);
    }

    public final boolean contains(int key) {
        return containsKey(key);
    }

    /**
     * The value put under key, or fallback when the key is not here.
     */
    public final Object get(int key, Object fallback) {
        int i = Arrays.binarySearch(this.keys, 0, this.size, key);
        return i >= 0 ? this.values[i] : fallback;
    }

    /**
     * The key at index in key order.
     */
    public final int get(int index) {
        // Unlike get(key, fallback), this overload takes a position and returns a key, not a
        // value; index must be below size.
        return this.keys[index];
    }

    public final void remove(int key) {
        int i = Arrays.binarySearch(this.keys, 0, this.size, key);
        if (i >= 0) {
            // size drops first, so size - i is the number of entries after the removed one.
            this.size--;
            this.count = this.size;
            this.c = this.size;
            System.arraycopy(this.keys, i + 1, this.keys, i, this.size - i);
            System.arraycopy(this.values, i + 1, this.values, i, this.size - i);
            // The freed value slot is cleared so that it no longer holds the object.
            this.values[this.size] = null;
        }
    }

    public final boolean containsKey(int key) {
        return Arrays.binarySearch(this.keys, 0, this.size, key) >= 0;
    }

    /**
     * The value at index in key order.
     */
    public final Object getValue(int index) {
        return this.values[index];
    }

    /**
     * The value at index in key order, a number of milliseconds.
     */
    public final long getMillis(int index) {
        // Throws ClassCastException unless the stored value is a Number.
        return ((Number) this.values[index]).longValue();
    }

    public final int keyAt(int index) {
        return this.keys[index];
    }

    public final Object valueAt(int index) {
        return this.values[index];
    }

    /** As put. */
    public final void a(int key, Object value) {
        put(key, value);
    }

    /** As get(key, fallback). */
    public final Object h(int key, Object fallback) {
        return get(key, fallback);
    }
}
