/*
 * List of ListItems kept in two forms, an ArrayList and prev/next links on the items, with each
 * stored item's list set to the owner, and each change bumps modCount. Adding a TextItem next to
 * another TextItem merges them into one new TextItem instead of storing both.
 */
package app.render;

import java.util.ArrayList;
import java.util.Iterator;
import pdf.ListUtil;

public final class NodeList implements Iterable
{
    public long modCount;
    public ArrayList items;
    public NodeOwner owner;

    @Override
    public final Iterator iterator() {
        return this.items.iterator();
    }

    public final ListItem getAt(final int n) {
        return (ListItem) this.items.get(n);
    }

    /**
     * Clears the item's owner and links and joins its neighbours before removing it from the
     * array.
     */
    public final void unlink(final ListItem listItem) {
        final ArrayList items = this.items;
        items.indexOf(listItem);
        listItem.list = null;
        if (listItem.prev != null) {
            listItem.prev.next = listItem.next;
        }
        if (listItem.next != null) {
            listItem.next.prev = listItem.prev;
        }
        listItem.prev = null;
        listItem.next = null;
        items.remove(listItem);
        ++this.modCount;
    }

    public final void append(final ListItem listItem) {
        // When both the new item and the existing item fetched by the helper are TextItems, that
        // item is unlinked and a single TextItem with both texts, old text first, is appended
        // instead; the item passed in is not stored.
        if (listItem instanceof TextItem && this.items.size() > 0 && androidx.constraintlayout.motion.utils.a_2.e(1, this.items) instanceof TextItem) {
            final TextItem textItem = (TextItem) androidx.constraintlayout.motion.utils.a_2.e(1, this.items);
            final String string = textItem.text + ((TextItem) listItem).text;
            this.unlink(textItem);
            this.append(new TextItem(string));
        }
        else {
            listItem.list = this.owner;
            ListItem next;
            if (this.items.size() > 0) {
                next = (ListItem) androidx.constraintlayout.motion.utils.a_2.e(1, this.items);
                next.next = listItem;
            }
            else {
                next = null;
            }
            listItem.prev = next;
            listItem.next = null;
            ListUtil.add(this.items, listItem);
        }
        ++this.modCount;
    }

    /**
     * n must satisfy 0 <= n < size, because items.get(n) is read both in the merge test and in the
     * plain insert; the end of the list takes append.
     */
    public final void insertAt(final int n, final ListItem listItem) {
        final ArrayList items = this.items;
        items.indexOf(listItem);
        items.size();
        // Example: with [T("a"), X], inserting T("b") at 1 unlinks "a" and inserts T("ab") at 0,
        // which gives [T("ab"), X].
        if (listItem instanceof TextItem && n > 0 && items.get(n - 1) instanceof TextItem) {
            final TextItem textItem = (TextItem) items.get(n - 1);
            this.unlink(textItem);
            final String string = textItem.text + ((TextItem) listItem).text;
            this.insertAt(n - 1, new TextItem(string));
            ++this.modCount;
            return;
        }
        // A TextItem placed just before another TextItem at n merges with it, the new text first.
        if (listItem instanceof TextItem && items.get(n) instanceof TextItem) {
            final TextItem textItem2 = (TextItem) items.get(n);
            this.unlink(textItem2);
            final String string2 = ((TextItem) listItem).text + textItem2.text;
            this.insertAt(n, new TextItem(string2));
        }
        else {
            listItem.list = this.owner;
            ListItem next;
            if (n > 0) {
                next = (ListItem) items.get(n - 1);
                next.next = listItem;
            }
            else {
                next = null;
            }
            listItem.prev = next;
            listItem.next = (ListItem) items.get(n);
            listItem.next.prev = listItem;
            items.add(n, listItem);
        }
        ++this.modCount;
    }
}
