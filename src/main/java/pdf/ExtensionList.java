/*
 * Keeps the items in the ArrayList itself and their keys in a parallel list by index; keys can
 * fall behind when items are added through the plain ArrayList methods, so the keyed paths pad
 * keys with nulls before relying on positions.
 */
package pdf;

import java.util.ArrayList;

/**
 * Extension data of a model element, such as vendor options, in order; an item added with a key
 * (a GUID) can be found by it.
 */
public final class ExtensionList extends ArrayList<Object> {
    private final ArrayList<String> keys = new ArrayList<>();

    public ExtensionList(int capacity) {
        super(capacity);
    }

    /**
     * Adds item under key; with replace, an item already under the key takes its place instead.
     */
    public final void add(Object item, boolean replace, String key) {
        int index = indexOfKey(key);
        // A null key never matches, so it always appends; with replace, the item takes the old
        // one's place and the key stored first is kept, whatever its case.
        if (replace && index >= 0) {
            set(index, item);
            return;
        }
        // Padding makes the new key land at the new item's index: after two plain adds, keys
        // becomes [null, null, key] for item 2.
        while (this.keys.size() < size()) {
            this.keys.add(null);
        }
        this.keys.add(key);
        add(item);
    }

    /**
     * The item under key, compared ignoring case; null for none.
     */
    public final Object get(String key) {
        int index = indexOfKey(key);
        return index < 0 ? null : get(index);
    }

    /**
     * The items, iterated by a KeyedListIterator; an item added without a key has a null key.
     */
    public final Iterable<Object> values() {
        while (this.keys.size() < size()) {
            this.keys.add(null);
        }
        return () -> new KeyedListIterator(this.keys, this);
    }

    /**
     * A new list with the same items under the same keys.
     */
    public final ExtensionList copy() {
        ExtensionList copy = new ExtensionList(size());
        copy.addAll(this);
        copy.keys.addAll(this.keys);
        return copy;
    }

    private int indexOfKey(String key) {
        for (int i = 0; i < this.keys.size() && i < size(); i++) {
            if (key != null && key.equalsIgnoreCase(this.keys.get(i))) {
                return i;
            }
        }
        return -1;
    }
}
