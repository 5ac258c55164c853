/*
 * Walks two parallel arrays with one shared cursor that starts before the first entry.
 */
package pdf;

/**
 * Walks the entries of an int-keyed map: next moves to the next entry and says whether there was
 * one.
 */
public final class IntMapIterator {
    private final int[] keys;
    private final int[] values;
    /**
     * Starting at -1 makes the first next call move to entry 0. key and value must not be read
     * before next has returned true.
     */
    private int index = -1;

    public IntMapIterator(int[] keys, int[] values) {
        this.keys = keys;
        this.values = values;
    }

    public boolean next() {
        // Past the end the index keeps growing, and key or value then throw.
        return ++this.index < this.keys.length;
    }

    public int key() {
        return this.keys[this.index];
    }

    public int value() {
        return this.values[this.index];
    }
}
