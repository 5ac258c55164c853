/*
 * A window over a shared list; copy duplicates offset and count but keeps the same list, so
 * changes to the list show through every copy.
 */
package pdf;

import java.util.List;

/**
 * A view of count items of a list from offset on.
 */
public final class ListWindow {
    public List items;
    public int offset;
    public int count;

    /**
     * Sets the count, kept within the list's end.
     */
    public final void advance(int count) {
        // Clamps the count to 0 .. size - offset: with 10 items, offset 7 and count 5, the count
        // becomes 3, and an offset past the end gives 0.
        this.count = Math.max(0, Math.min(count, this.items.size() - this.offset));
    }

    public final Object get(int index) {
        // get does not check index against count, only against the list's own bounds.
        return this.items.get(this.offset + index);
    }

    public final ListWindow copy() {
        ListWindow copy = new ListWindow();
        copy.items = this.items;
        copy.offset = this.offset;
        copy.count = this.count;
        return copy;
    }
}
