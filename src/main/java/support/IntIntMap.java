/*
 * Wraps pdf.IntIntMap, testing presence by comparing get against its MISSING value and routing put
 * with a unique flag to add.
 */
package support;

/**
 * Map from int keys to int values.
 */
public final class IntIntMap extends pdf.IntIntMap {
    public IntIntMap(int capacity) {
        super(capacity);
    }

    public boolean containsKey(int key) {
        return get(key) != MISSING;
    }

    /**
     * With unique set, a key that is already there throws instead of being replaced.
     */
    public void put(int key, int value, boolean unique) {
        add(key, value, unique);
    }
}
