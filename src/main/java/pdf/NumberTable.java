/*
 * Keeps a sorted int-to-object table in two parallel arrays that grow together. add finds each
 * slot by binary search, so reading by position gives keys in ascending order.
 */
package pdf;

/**
 * A table of subroutines or glyphs: int keys kept in ascending order, each with an item; the first
 * count slots of keys and items are live.
 */
public final class NumberTable {
    public int[] keys;
    public Object[] items;
    public int count;

    /**
     * The count passed makes that many slots live from the start, each with key 0 and a null item;
     * it must not exceed capacity.
     */
    public NumberTable(int capacity, int count) {
        this.keys = new int[capacity];
        this.items = new Object[capacity];
        this.count = count;
    }

    /**
     * The key at index, in key order.
     */
    public final int valueAt(int index) {
        return this.keys[index];
    }

    public final Object objectAt(int index) {
        return this.items[index];
    }

    /**
     * Puts item under key; a key already there takes the new item.
     */
    public final void add(int key, Object item) {
        // Searches only the live part, which stays sorted because every insert goes into its
        // ordered place.
        int i = java.util.Arrays.binarySearch(this.keys, 0, this.count, key);
        if (i >= 0) {
            this.items[i] = item;
            return;
        }
        // Turns the not-found result into the insertion point.
        i = -i - 1;
        if (this.count == this.keys.length) {
            // Doubles the capacity, with a floor of 4 so that a capacity of 0 can grow.
            int capacity = Math.max(4, this.count * 2);
            this.keys = java.util.Arrays.copyOf(this.keys, capacity);
            this.items = java.util.Arrays.copyOf(this.items, capacity);
        }
        // Shifts the tail right by one: adding 7 to [2, 5, 9] gives insertion point 2, moves 9 up
        // and yields [2, 5, 7, 9].
        System.arraycopy(this.keys, i, this.keys, i + 1, this.count - i);
        System.arraycopy(this.items, i, this.items, i + 1, this.count - i);
        this.keys[i] = key;
        this.items[i] = item;
        this.count++;
    }
}
