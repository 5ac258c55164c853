/*
 * Name-keyed map that also exposes its values in insertion order and a public count field.
 */
package core;

import java.util.ArrayList;

import pdf.MapImpl;

/**
 * Values by name in the order they were put; count is the number held.
 */
public class KeyedCollection extends MapImpl {
    public int count;

    public KeyedCollection(boolean caseSensitive) {
        super(caseSensitive);
    }

    @Override
    public void put(String key, Object value) {
        super.put(key, value);
        // count is copied from the map's size after every put, so it is current only after puts
        // made through this method.
        this.count = this.size;
    }

    /**
     * The values in order; the list is the collection's own.
     */
    public final ArrayList getValues() {
        // Callers get the backing list itself, and changing it changes the collection.
        return this.values;
    }
}
