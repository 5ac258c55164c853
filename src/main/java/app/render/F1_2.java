/*
 * The list b only grows by appending, so an index returned by d stays valid.
 */
package app.render;

import java.util.ArrayList;

/**
 * A list of items, b; as a string table (protected users, revision authors) d gives the index
 * of a string, adding it when new, and e the string at an index.
 */
public final class F1_2 {
    public final ArrayList<Object> b = new ArrayList<>();

    /** A table; with unknownFirst, index 0 holds "Unknown" (as a revision table does). */
    public F1_2(boolean unknownFirst) {
        if (unknownFirst) {
            b.add("Unknown");
        }
    }

    public F1_2(byte kind, int capacity) {
        // Only reserves room; the list starts empty.
        b.ensureCapacity(capacity);
    }

    public final int d(String value) {
        // indexOf compares with equals, so a repeated string gets its earlier index. With
        // unknownFirst, d("A") gives 1, and calling d("A") again also gives 1.
        int index = b.indexOf(value);
        if (index < 0) {
            b.add(value);
            index = b.size() - 1;
        }
        return index;
    }

    public final String e(int index) {
        // Throws when the index is out of range or when the item there is not a String.
        return (String) b.get(index);
    }
}
