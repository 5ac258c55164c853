/*
 * An ordered list of format entries that can be copied, hashed and iterated. copy fills a new list
 * with each entry's copyFormat result in order. hashCode folds the hashes of the non-null entries.
 * Iteration runs directly over the backing ArrayList.
 */
package app.render;

import java.util.ArrayList;
import java.util.Iterator;
import pdf.ListUtil;

public final class ItemList implements Copyable, Iterable {
    public final ArrayList items = new ArrayList();

    @Override // app.render.Copyable
    public final Copyable copy() {
        ItemList itemList = new ItemList();
        for (int i = 0; i < this.items.size(); i++) {
            itemList.add(itemAt(i).copyFormat());
        }
        return itemList;
    }

    public final PropertyMap itemAt(int i) {
        return (PropertyMap) this.items.get(i);
    }

    public final Item get(int i) {
        return (Item) this.items.get(i);
    }

    public final void add(CharFormat format) {
        ListUtil.add(this.items, format);
    }

    public final void add(Object item, int count) {
        for (int i = 0; i < count; i++) {
            // The same object is added count times; a zero or negative count adds nothing.
            ListUtil.add(this.items, item);
        }
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int hash = 0;
        for (int i = 0; i < this.items.size(); i++) {
            CharFormat format = (CharFormat) this.items.get(i);
            if (format != null) {
                // Null entries are skipped. E.g. hashes 5 then 7 give (0 × 397) ^ 5 = 5, then (5 ×
                // 397) ^ 7 = 1985 ^ 7 = 1990.
                hash = hash * 397 ^ format.hashCode();
            }
        }
        return hash;
    }

    @Override // app.render.Copyable
    public final boolean isFrozen() {
        // Never reports the list as frozen.
        return false;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return this.items.iterator();
    }
}
