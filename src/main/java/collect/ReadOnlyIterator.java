/*
 * Base for read-only iterators: subclasses supply hasNext and next, while remove is final and
 * always throws.
 */
package collect;

import java.util.Iterator;

/**
 * An iterator that cannot remove, like Guava's UnmodifiableIterator.
 */
public abstract class ReadOnlyIterator<E> implements Iterator<E> {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
