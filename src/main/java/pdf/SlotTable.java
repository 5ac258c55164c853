/*
 * Maps expression nodes to registers through the int map it extends, with MISSING standing for "no
 * register".
 */
package pdf;

/**
 * The register each node of an expression is kept in; a node without one reads as MISSING.
 */
public final class SlotTable extends IntIntMap {
    public final boolean contains(int key) {
        // A key stored with the value MISSING also reads as absent.
        return get(key) != MISSING;
    }

    /**
     * With unique set, a key that is already there throws instead of being replaced.
     */
    public final void put(int key, int value, boolean unique) {
        add(key, value, unique);
    }
}
