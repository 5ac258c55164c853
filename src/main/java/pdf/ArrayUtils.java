/*
 * Finds the first position of a string in an array by a linear scan, matching exactly or ignoring
 * case by a numeric comparison code.
 */
package pdf;

/**
 * Array searches.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /**
     * The index of value in array, or -1. Odd comparison modes (as .NET's StringComparison numbers
     * them, such as 5 for OrdinalIgnoreCase) ignore case.
     */
    public static int indexOf(String[] array, int comparison, String value) {
        for (int i = 0; i < array.length; i++) {
            String item = array[i];
            // A null entry matches only a null value, and a null value never matches a non-null
            // entry.
            if (item == null ? value == null : (comparison % 2 == 1 ? item.equalsIgnoreCase(value) : item.equals(value))) {
                return i;
            }
        }
        return -1;
    }
}
