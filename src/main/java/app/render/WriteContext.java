package app.render;

import java.util.Collections;
import java.util.List;

/**
 * State shared by the steps of one write: what is written from (source) and what it is written
 * to (output). Made over a list of items, it is also a cursor over them: it starts before the
 * first item; the items are nodes.
 */
public class WriteContext {
    public Object source;
    public Object output;
    private final List<?> items;
    private int index = -1;

    public WriteContext() {
        this(Collections.emptyList());
    }

    public WriteContext(List<?> items) {
        this.items = items;
    }

    public final boolean hasNext() {
        return this.index + 1 < this.items.size();
    }

    /**
     * Moves on and returns the item there.
     */
    public final Object next() {
        return this.items.get(++this.index);
    }

    public final boolean moveNext() {
        if (!hasNext()) {
            return false;
        }
        this.index++;
        return true;
    }

    /**
     * The item at the cursor, or null before the first or after the last.
     */
    public final Node current() {
        return this.index >= 0 && this.index < this.items.size() ? (Node) this.items.get(this.index) : null;
    }

    /**
     * Puts the cursor on the given item; an item not in the list leaves it before the first.
     */
    public final void seek(Object item) {
        this.index = this.items.indexOf(item);
    }

    public final void moveTo(Object item) {
        seek(item);
    }

    /**
     * Puts the cursor on the first item.
     */
    public final void moveToStart() {
        this.index = 0;
    }

    /**
     * The bytes of source from offset to its end.
     */
    public static byte[] readBytes(int offset, pdf.ByteSink source) {
        byte[] all = source.toByteArray();
        int start = Math.max(0, Math.min(offset, all.length));
        return java.util.Arrays.copyOfRange(all, start, all.length);
    }

    /**
     * Puts the cursor on the item at index.
     */
    public final void setStart(int index) {
        this.index = index;
    }
}
