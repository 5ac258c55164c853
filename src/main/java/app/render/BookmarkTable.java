/*
 * A name-keyed map of bookmarks. Names compare case-sensitively, and a repeated name replaces the
 * earlier entry.
 */
package app.render;

import java.util.HashMap;

/**
 * The document's bookmarks by name.
 */
public final class BookmarkTable {
    public final HashMap<String, Object> entries = new HashMap<>();

    /**
     * Null when no bookmark has that name.
     */
    public final Object find(String name) {
        return this.entries.get(name);
    }
}
