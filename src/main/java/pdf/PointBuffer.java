/*
 * Concrete PointList that owns and grows its items array. count is the number of valid entries;
 * slots past it may hold stale values that get never returns.
 */
package pdf;

import java.util.Arrays;

/**
 * A growable list of packed points.
 */
public final class PointBuffer extends PointList {
    public PointBuffer(int capacity) {
        // Capacity is at least 4, so the array never starts empty.
        this.items = new long[Math.max(capacity, 4)];
    }

    public PointBuffer(PointBuffer other) {
        // Copies only the first count points, with at least four slots, zero-padded, dropping any
        // spare capacity.
        this.items = Arrays.copyOf(other.items, Math.max(other.count, 4));
        this.count = other.count;
    }

    /**
     * Holds values; when copy is false the array itself is used, so later changes show in both.
     */
    public PointBuffer(long[] values, boolean copy) {
        this.items = copy ? values.clone() : values;
        this.count = values.length;
    }

    public final void add(long point) {
        if (this.count == this.items.length) {
            // Doubles when full; the max covers a zero-length array from the values constructor,
            // growing it to 4.
            this.items = Arrays.copyOf(this.items, Math.max(4, this.count * 2));
        }
        this.items[this.count++] = point;
    }

    public final void addAll(PointList other) {
        for (int i = 0; i < other.count; i++) {
            add(other.items[i]);
        }
    }

    /**
     * get only checks bounds here, so set can replace an existing point but never append one; an
     * index equal to count throws.
     */
    public final void set(int index, long point) {
        get(index);
        this.items[index] = point;
    }

    public final void setAt(int index, long point) {
        set(index, point);
    }

    public final void remove(int index) {
        get(index);
        // Shifts the later points down by one: removing index 1 of [a, b, c] leaves [a, c] with
        // count 2.
        System.arraycopy(this.items, index + 1, this.items, index, this.count - index - 1);
        this.count--;
    }

    public final void reverse() {
        for (int i = 0, j = this.count - 1; i < j; i++, j--) {
            long point = this.items[i];
            this.items[i] = this.items[j];
            this.items[j] = point;
        }
    }

    public final void clear() {
        // Keeps the array and its capacity; old values stay until overwritten.
        this.count = 0;
    }

    /** As get. */
    public final long d(int index) {
        return get(index);
    }
}
