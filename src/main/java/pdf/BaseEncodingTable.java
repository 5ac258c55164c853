/*
 * Finds a name's first position in a string table by linear scan, with a comparison code choosing
 * exact or case-insensitive matching.
 */
package pdf;

/**
 * Lookups in name tables.
 */
public final class BaseEncodingTable {
    private BaseEncodingTable() {
    }

    /**
     * The index of value in names, or -1. Comparison 4 matches exactly, 5 ignoring case (as .NET's
     * StringComparison numbers them).
     */
    public static int indexOf(String[] names, int comparison, String value) {
        for (int i = 0; i < names.length; i++) {
            // Every code but 5 matches exactly; names must hold no null, since each entry's own
            // method is called.
            if (comparison == 5 ? names[i].equalsIgnoreCase(value) : names[i].equals(value)) {
                return i;
            }
        }
        return -1;
    }
}
