/*
 * Adapts a move-then-read cursor to Java's check-then-take iterator protocol by caching one
 * lookahead result.
 */
package core;

import java.util.Iterator;
import java.util.NoSuchElementException;

import collections.Cursor;

/**
 * A Java iterator over a cursor.
 */
public final class IteratorAdapter extends pdf.EntryIterator {
    public final Cursor cursor;
    private boolean fetched;
    private boolean available;

    public IteratorAdapter(Cursor cursor) {
        this.cursor = cursor;
    }

    @Override
    public boolean hasNext() {
        // Advances the cursor at most once per element, so repeated hasNext calls do not skip
        // items.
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
        // Clearing fetched makes the next hasNext advance the cursor again.
        this.fetched = false;
        return this.cursor.getCurrent();
    }
}
