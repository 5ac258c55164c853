/*
 * Last-in-first-out stack over an array list, with the end of the list as the top.
 */
package core;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A stack of objects; its iterator goes from the top down.
 */
public final class ObjectStack {
    private final ArrayList items = new ArrayList();

    public void push(Object item) {
        this.items.add(item);
    }

    public Object pop() {
        if (this.items.isEmpty()) {
            // Popping an empty stack throws instead of returning null.
            throw new IllegalStateException("Stack empty.");
        }
        return this.items.remove(this.items.size() - 1);
    }

    public int size() {
        return this.items.size();
    }

    public Iterator iterator() {
        // The iterator reads the live list but fixes its starting point at the current size.
        return new StackIterator(this.items);
    }
}
