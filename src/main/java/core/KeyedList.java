/*
 * Name-keyed directory in which add refuses duplicates while the inherited put accepts them.
 */
package core;

import pdf.TableDirectory;

/**
 * Values by name in the order they were added, such as the tables of a font by tag.
 */
public class KeyedList extends TableDirectory {
    public KeyedList(boolean caseSensitive) {
        super(caseSensitive);
    }

    /**
     * Throws when the name is already there.
     */
    public final void add(String key, Object value) {
        // The lookup runs first, so an existing entry is left unchanged when add throws.
        if (indexOf(key) >= 0) {
            throw new IllegalArgumentException("An item with the same key has already been added.");
        }
        put(key, value);
    }
}
