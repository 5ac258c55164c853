/*
 * Yields a list's elements in index order from 0 upward, reading the list's size afresh on every
 * hasNext; remove is refused by the read-only base class.
 */
package collect;

import java.util.List;
import java.util.NoSuchElementException;

/**
 * Walks a list by position, like Guava's AbstractIndexedListIterator.
 */
public final class IndexedIterator<E> extends ReadOnlyIterator<E> {
    private final List<E> items;
    private int position;

    public IndexedIterator(List<E> items) {
        this.items = items;
    }

    @Override
    public boolean hasNext() {
        return this.position < this.items.size();
    }

    @Override
    public E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Reads and then advances, so position always names the next element to hand out.
        return this.items.get(this.position++);
    }
}
