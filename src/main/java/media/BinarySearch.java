/*
 * Static lookup that finds where a value sits in an ascending long array.
 */
package media;

import java.util.Arrays;

/**
 * Binary searches over sorted arrays.
 */
public final class BinarySearch {
    private BinarySearch() {
    }

    /**
     * The index of the first element above value, or of the first equal one when inclusive; the
     * array length when there is none.
     */
    public static int ceilIndex(long[] array, long value, boolean inclusive) {
        // Needs an ascending array; with duplicates binarySearch may land on any equal element,
        // hence the scans below.
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            // ~index turns binarySearch's -(insertion point) - 1 back into the insertion point;
            // e.g. 4 in [1, 3, 3, 5] gives 3.
            return ~index;
        }
        // step over equal neighbours: back to the first for inclusive, past the last otherwise
        if (inclusive) {
            // E.g. 3 in [1, 3, 3, 5] ends at 1 when inclusive and at 3 otherwise.
            while (index > 0 && array[index - 1] == value) {
                index--;
            }
            return index;
        }
        while (index < array.length && array[index] == value) {
            index++;
        }
        return index;
    }
}
