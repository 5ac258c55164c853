/*
 * Looks up a prefix's URI by a linear scan over prefix-URI pairs held in a private copy of a
 * string array.
 */
package pdf;

/**
 * Namespace bindings in a flat array: a prefix at each even slot from start, its URI in the slot
 * after; count is the end of the used slots.
 */
public final class NamespaceMap {
    public int count;
    public Object entries;
    public int start;

    public NamespaceMap(int count, String[] entries) {
        this.count = count;
        // Cloned, so the caller's array is not shared; entries is cast back to String[] on every
        // lookup.
        this.entries = entries.clone();
    }

    public static NamespaceMap create() {
        // Starts with room for eight pairs and none in use.
        return new NamespaceMap(0, new String[16]);
    }

    /**
     * The URI bound to prefix, or null.
     */
    public String get(String prefix) {
        String[] slots = (String[]) this.entries;
        // Scans forward from start, so the earliest pair in range wins and pairs before start are
        // never searched.
        for (int i = this.start; i < this.count; i += 2) {
            if (prefix.equals(slots[i])) {
                return slots[i + 1];
            }
        }
        return null;
    }
}
