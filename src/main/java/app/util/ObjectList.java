/*
 * An array-backed list that only grows; slots past size are unused.
 */
package app.util;

import java.util.Arrays;

/**
 * A growable list of objects; size is the number held.
 */
public final class ObjectList {
    public int size;
    private Object[] items = new Object[4];

    public void add(Object item) {
        // A full array doubles, so capacity goes 4, 8, 16.
        if (this.size == this.items.length) {
            this.items = Arrays.copyOf(this.items, this.size * 2);
        }
        this.items[this.size++] = item;
    }

    public Object get(int index) {
        // The index is checked against size, not capacity.
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException("index");
        }
        return this.items[index];
    }
}
