package pdf;

import java.util.Arrays;

/**
 * Values by int index, with gaps; a missing index reads as null.
 */
public final class SparseList {
    private Object[] items;

    public SparseList(int capacity) {
        this.items = new Object[Math.max(capacity, 8)];
    }

    /**
     * With unique set, an index already holding a value throws.
     */
    public void put(boolean unique, Object value, int index) {
        if (index >= this.items.length) {
            this.items = Arrays.copyOf(this.items, Math.max(index + 1, this.items.length * 2));
        }
        if (unique && this.items[index] != null) {
            throw new IllegalStateException("An item with the same key has already been added.");
        }
        this.items[index] = value;
    }

    public Object get(int index) {
        return index >= 0 && index < this.items.length ? this.items[index] : null;
    }
}
