/*
 * Adapts a Cursor over parallel key and item lists to java.util.Iterator. hasNext advances the
 * cursor at most once and caches the answer until next uses it, so repeated hasNext calls never
 * skip items. After next returns, the cursor still points at that item, so cursor.getKey gives its
 * key.
 */
package pdf;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * A Java iterator over the items of a keyed list; its cursor also gives the key of the current
 * item.
 */
public final class KeyedListIterator implements Iterator<Object> {
    public final Cursor cursor;
    /**
     * True while the cursor has been moved but its item has not yet been returned by next.
     */
    private boolean fetched;
    private boolean available;

    public KeyedListIterator(List<String> keys, List<Object> items) {
        this.cursor = new Cursor(keys, items);
    }

    @Override
    public boolean hasNext() {
        if (!this.fetched) {
            this.available = this.cursor.moveNext();
            this.fetched = true;
        }
        return this.available;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Clearing fetched makes the following hasNext advance the cursor again.
        this.fetched = false;
        return this.cursor.getCurrent();
    }

    /**
     * A walk over the keys and items; index -1 is before the first.
     */
    public static final class Cursor {
        private final List<String> keys;
        private final List<Object> items;
        private int index = -1;

        Cursor(List<String> keys, List<Object> items) {
            this.keys = keys;
            this.items = items;
        }

        public boolean moveNext() {
            // The end is judged by items alone, so keys must be at least as long as items or
            // getKey throws.
            return ++this.index < this.items.size();
        }

        public String getKey() {
            return this.keys.get(this.index);
        }

        public Object getCurrent() {
            return this.items.get(this.index);
        }
    }
}
