/*
 * Holds cached column widths with a validity flag that starts true.
 */
package app.render;

import pdf.IntList;

/**
 * Column widths kept from an earlier layout of a table, valid until the table changes.
 */
public final class Cache {
    public final IntList values;
    public boolean valid = true;

    public Cache(IntList values) {
        this.values = values;
    }

    public static boolean isValid(Cache cache) {
        // A null cache counts as invalid, so a missing cache can be passed straight in.
        return cache != null && cache.valid;
    }
}
