/*
 * Keeps list entries in read order: add appends, get reads by position, and findIndex maps a list
 * id to that position.
 */
package app.render;

import java.util.ArrayList;

/**
 * The list definitions of a document.
 */
public class ListTable {
    public final Document document;
    public final ArrayList<ListEntry> items = new ArrayList<>();

    public ListTable(Document document) {
        this.document = document;
    }

    public final void add(ListEntry entry) {
        this.items.add(entry);
    }

    public final ListEntry get(int index) {
        return this.items.get(index);
    }

    /**
     * The position of the list with the id, -1 when there is none.
     */
    public final int findIndex(int listId) {
        // A linear search, so when ids repeat the first entry with the id wins.
        for (int i = 0; i < this.items.size(); i++) {
            if (this.items.get(i).listId == listId) {
                return i;
            }
        }
        return -1;
    }
}
