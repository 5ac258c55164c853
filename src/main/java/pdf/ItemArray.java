/*
 * An Object array that starts with four slots and doubles its length whenever an add finds it
 * full.
 */
package pdf;

import java.util.Arrays;

/**
 * A growable array of items.
 */
public final class ItemArray {
    private Object[] items = new Object[4];
    public int size;

    public void add(Object item) {
        if (this.size == this.items.length) {
            // Doubling keeps appends cheap on average: the capacity goes 4, 8, 16 and so on.
            this.items = Arrays.copyOf(this.items, this.size * 2);
        }
        this.items[this.size++] = item;
    }

    public Object get(int index) {
        // Only the upper bound is checked against size, so slots past size are never returned. A
        // negative index still throws from the array access.
        if (index >= this.size) {
            throw new IndexOutOfBoundsException("Index " + index + " out of " + this.size);
        }
        return this.items[index];
    }
}
