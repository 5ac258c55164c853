/*
 * Keeps bounds in an array that grows by doubling, with count marking how many slots are in use.
 * add appends one, and insertAll splices another list in at an index; both grow the array first
 * through ensureCapacity.
 */
package pdf;

import java.util.Arrays;

/**
 * Growable list of bounds; only the first count slots of items are live.
 */
public final class BoundsList {
    public Bounds[] items;
    public int count;

    public BoundsList() {
        this(4);
    }

    public BoundsList(int capacity) {
        this.items = new Bounds[capacity];
    }

    public void add(Bounds bounds) {
        ensureCapacity(this.count + 1);
        this.items[this.count++] = bounds;
    }

    /**
     * Puts the live bounds of other in at index, in their order; those from index on move up.
     */
    public void insertAll(int index, BoundsList other) {
        int n = other.count;
        ensureCapacity(this.count + n);
        // The slots from index to count move up by n before the copy, so index must lie between 0
        // and count. For count 3, n 2 and index 1, slots 1 and 2 move to 3 and 4, and count
        // becomes 5.
        System.arraycopy(this.items, index, this.items, index + n, this.count - index);
        System.arraycopy(other.items, 0, this.items, index, n);
        this.count += n;
    }

    private void ensureCapacity(int min) {
        if (this.items.length < min) {
            // Growing to at least double keeps repeated adds cheap; a zero-length array grows
            // straight to min.
            this.items = Arrays.copyOf(this.items, Math.max(min, this.items.length * 2));
        }
    }
}
