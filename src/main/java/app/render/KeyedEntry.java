/*
 * Border item stored with an outer key, with value equality so entries can serve as hash keys.
 */
package app.render;

import java.util.Objects;

/**
 * A border item kept under an outer key.
 */
public final class KeyedEntry implements BorderEntry {
    public int key;
    public BorderItem item;

    @Override
    public final Object getItem() {
        return this.item;
    }

    @Override
    public final boolean equals(Object other) {
        // Equal only to another KeyedEntry with the same key and an item that is equal, with null
        // items treated as equal.
        return other instanceof KeyedEntry && ((KeyedEntry) other).key == this.key && Objects.equals(((KeyedEntry) other).item, this.item);
    }

    @Override
    public final int hashCode() {
        // Built from the same two parts as equals, so equal entries always share a hash; changing
        // key or item while an entry sits in a hash set loses it.
        return this.key * 31 + Objects.hashCode(this.item);
    }
}
