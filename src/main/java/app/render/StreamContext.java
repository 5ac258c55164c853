/*
 * Maps list names to their definitions so that a write can find a list by name; the map is public
 * and is filled from outside.
 */
package app.render;

import java.util.HashMap;

/**
 * What a write reads from: the document's list definitions by name.
 */
public final class StreamContext {
    public final HashMap<String, ListEntry> entries = new HashMap<>();

    /**
     * Null for a name that has no list.
     */
    public final ListEntry getEntry(String name) {
        return this.entries.get(name);
    }
}
