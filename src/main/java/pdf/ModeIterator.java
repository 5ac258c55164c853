/*
 * Forwards hasNext and next to source, which must be set first or they throw NullPointerException;
 * mode is stored for callers and never read here.
 */
package pdf;

import java.util.Iterator;

/**
 * Passes on the items of source; mode records which view of the owner it serves.
 */
public final class ModeIterator implements Iterator {
    public final int mode;
    public Iterator source;

    public ModeIterator(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean hasNext() {
        return this.source.hasNext();
    }

    @Override
    public final Object next() {
        return this.source.next();
    }
}
