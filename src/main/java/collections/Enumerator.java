/*
 * Walks the used slots of an IntKeyHashMap in slot order and fails fast once the map's modCount
 * differs from version. A slot counts as used when its hash is not negative, and its key and value
 * are read at the same index.
 */
package collections;

import pdf.IntKeyHashMap;

/**
 * Position in a walk over an IntKeyHashMap. version is the map's modCount when the walk began, so
 * a changed map can be told; index -1 is before the first slot.
 */
public final class Enumerator implements Cursor {
    public IntKeyHashMap map;
    public int version;
    public int index;

    /**
     * Steps to the next used slot; throws when the map changed since the walk began.
     */
    @Override
    public boolean moveNext() {
        if (this.version != this.map.modCount) {
            throw new IllegalStateException("Collection was modified; enumeration operation may not execute.");
        }
        // The pre-increment steps off the current slot first, so from index -1 the walk starts at
        // slot 0; slots with a negative hash are skipped.
        while (++this.index < this.map.count) {
            if (this.map.hashes[this.index] >= 0) {
                return true;
            }
        }
        // Pinning index at count means each later call also ends at or past count and returns
        // false.
        this.index = this.map.count;
        return false;
    }

    /**
     * The value in the current slot.
     */
    @Override
    public Object getCurrent() {
        return this.map.values.get(this.index);
    }

    /**
     * Steps to the next used slot; false past the last.
     */
    public final boolean hasMore() {
        return moveNext();
    }

    /**
     * The key in the current slot.
     */
    public final int nextKey() {
        return this.map.keys[this.index];
    }

    public final Object current() {
        return getCurrent();
    }
}
