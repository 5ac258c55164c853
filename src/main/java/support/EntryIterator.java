/*
 * Adapts an iterator of any element type to Iterator<Object> by handing hasNext and next straight
 * to the wrapped cursor.
 */
package support;

import java.util.Iterator;

/**
 * Walks the entries of a collection through the cursor it wraps.
 */
public final class EntryIterator implements Iterator<Object> {
    public final Iterator<?> cursor;

    public EntryIterator(Iterator<?> cursor) {
        this.cursor = cursor;
    }

    @Override
    public boolean hasNext() {
        return this.cursor.hasNext();
    }

    @Override
    public Object next() {
        return this.cursor.next();
    }
}
