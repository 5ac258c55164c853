/*
 * Walks a list backwards, from the last element to the first, without copying it.
 */
package core;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Walks a stack's items from the top down.
 */
public final class StackIterator implements Iterator {
    private final List items;
    private int index;

    public StackIterator(List items) {
        this.items = items;
        // Starts from the size as it is now; over [a, b, c], next returns c, then b, then a.
        this.index = items.size();
    }

    @Override
    public boolean hasNext() {
        return this.index > 0;
    }

    @Override
    public Object next() {
        if (this.index == 0) {
            throw new NoSuchElementException();
        }
        // The pre-decrement reads the element below the one returned last.
        return this.items.get(--this.index);
    }
}
