/*
 * Holds parallel arrays of sorted int keys and byte values, finds keys by binary search, and hands
 * the entries to an IntMapIterator with each byte widened to 0..255.
 */
package pdf;

import java.util.Arrays;

/**
 * Sorted int keys with a byte value each.
 */
public final class IntByteMap {
    public final int[] keys;
    public final byte[] values;

    /**
     * The keys must be sorted.
     */
    public IntByteMap(int[] keys, byte[] values) {
        this.keys = keys;
        this.values = values;
    }

    /**
     * The position of key, or a negative number.
     */
    public int indexOfKey(int key) {
        // A miss returns -(insertion point) - 1; for example, key 5 in keys {2, 7} gives -2.
        // Unsorted keys give unspecified results.
        return Arrays.binarySearch(this.keys, key);
    }

    /**
     * The entries with their values read unsigned.
     */
    public IntMapIterator iterator() {
        int[] unsigned = new int[this.values.length];
        for (int i = 0; i < unsigned.length; i++) {
            // Masking turns byte -1 into 255 instead of sign-extending it to -1.
            unsigned[i] = this.values[i] & 0xFF;
        }
        return new IntMapIterator(this.keys, unsigned);
    }
}
