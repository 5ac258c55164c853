/*
 * Raw iterator over an array from a given start index; it reads the caller's array directly, so
 * later changes to that array are seen.
 */
package pdf;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks an array from a start index to its end.
 */
public final class ArrayIterator implements Iterator {
    private final Object[] items;
    private int index;

    public ArrayIterator(int start, Object[] items) {
        this.index = start;
        this.items = items;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.items.length;
    }

    @Override
    public final Object next() {
        // Past the end it throws NoSuchElementException, as the Iterator contract requires; remove
        // is left to the default, which throws.
        if (this.index >= this.items.length) {
            throw new NoSuchElementException();
        }
        return this.items[this.index++];
    }
}
