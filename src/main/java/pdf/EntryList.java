/*
 * count is taken from the list once, at construction; items added or removed later leave it
 * unchanged.
 */
package pdf;

import java.util.ArrayList;

/**
 * The entries of a CFF INDEX, each a byte array.
 */
public final class EntryList {
    public final ArrayList items;
    public final int count;

    public EntryList(ArrayList items) {
        this.items = items;
        this.count = items.size();
    }

    public Object get(int index) {
        return this.items.get(index);
    }
}
