/*
 * An ArrayList of author names where entryAt gives null instead of throwing for a negative or too
 * large index.
 */
package app.render;

import java.util.ArrayList;

/**
 * The authors of an RTF revision table, by index.
 */
public final class AuthorList extends ArrayList<String> {
    /**
     * The author at index; null for an index not in the table.
     */
    public final String entryAt(int index) {
        return index >= 0 && index < size() ? get(index) : null;
    }
}
