/*
 * Iterates a ControlList by index; it has no removal, since remove keeps Iterator's default, which
 * throws UnsupportedOperationException.
 */
package pdf;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks a ControlList from the bottom of the stack to the top.
 */
public final class ControlListIterator implements Iterator<Object> {
    private final ControlList list;
    /**
     * Starts at 0, the bottom of the stack, and only grows.
     */
    private int index;

    public ControlListIterator(ControlList list) {
        this.list = list;
    }

    @Override
    public final boolean hasNext() {
        // The size is read on each call, so items pushed during iteration are also visited.
        return this.index < this.list.size();
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return this.list.get(this.index++);
    }
}
