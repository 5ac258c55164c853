/*
 * Steps an index over the first count slots of a key array supplied by the caller. moveNext must
 * return true before currentKey is read; map is carried along but never read here.
 */
package pdf;

/**
 * A walk over the keys of a map in slot order; index is the current slot, -1 before the first.
 */
public final class MapEnumerator {
    public final Object map;
    private final Object[] keys;
    private final int count;
    public int index = -1;

    public MapEnumerator(Object map, Object[] keys, int count) {
        this.map = map;
        this.keys = keys;
        this.count = count;
    }

    public final boolean moveNext() {
        // Once the last slot is reached the index stays on it, so later calls return false and
        // currentKey still gives the last key; with count 0 the index never leaves -1.
        if (this.index + 1 >= this.count) {
            return false;
        }
        this.index++;
        return true;
    }

    public final Object currentKey() {
        // True before the first moveNext, and always when count is 0.
        if (this.index == -1) {
            throw new IllegalStateException("An enumeration should be started before accessing current key or value.");
        }
        return this.keys[this.index];
    }
}
