/*
 * Adapts an Iterator to hasMore and next; both calls go straight to the iterator, so next past the
 * end throws as the iterator does.
 */
package util;

import java.util.Iterator;

/**
 * Walks an iterator: hasMore says whether next has a value.
 */
public final class Enumerator {
    private final Iterator<?> iterator;

    public Enumerator(Iterator<?> iterator) {
        this.iterator = iterator;
    }

    public final boolean hasMore() {
        return this.iterator.hasNext();
    }

    public final Object next() {
        return this.iterator.next();
    }
}
