/*
 * Builds a storage from a data store, with one stream per item.
 */
package app.render;

import java.util.ArrayList;

/**
 * Data store storage.
 */
public final class re {
    /** A storage holding each item of the data store as a stream Item1, Item2, ... */
    public static pdf.P3_2 a(y_2 store) {
        pdf.P3_2 storage = new pdf.P3_2();
        ArrayList items = (ArrayList) store.b;
        for (int i = 0; i < items.size(); i++) {
            // Names count from 1, so the first item is Item1; each item must be a byte array.
            storage.streams.put("Item" + (i + 1), (byte[]) items.get(i));
        }
        return storage;
    }
}
