/*
 * Array-backed list that grows by doubling and has only appends.
 */
package core;

import java.util.Arrays;

/**
 * A growable list of objects; count is the number held.
 */
public class ObjectList {
    public int count;
    private Object[] items = new Object[4];

    public final void add(Object item) {
        if (this.count == this.items.length) {
            // Capacity doubles from 4 to 8, 16, 32, so appends stay amortised constant time.
            this.items = Arrays.copyOf(this.items, this.count * 2);
        }
        this.items[this.count++] = item;
    }

    public final Object get(int index) {
        // Checks against count rather than the array length, so spare capacity slots are never
        // read.
        if (index < 0 || index >= this.count) {
            throw new IndexOutOfBoundsException("index");
        }
        return this.items[index];
    }
}
