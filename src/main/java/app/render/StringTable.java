/*
 * Keeps strings in registration order, and each position is the lookup key.
 */
package app.render;

import java.util.ArrayList;

/**
 * Strings in the order they were registered, looked up by that position.
 */
public final class StringTable {
    private final ArrayList<String> strings = new ArrayList<>();

    public final void register(String value) {
        // Duplicates are not merged: registering a string twice gives it two positions.
        this.strings.add(value);
    }

    /**
     * The string at index; empty for an index out of range.
     */
    public final String getString(int index) {
        return index >= 0 && index < this.strings.size() ? this.strings.get(index) : "";
    }
}
