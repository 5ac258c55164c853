/*
 * A growable array of tab stops. items holds the capacity, and count says how many slots are in
 * use.
 */
package app.render;

import java.util.Arrays;

/**
 * The tab stops of a TabStops, in the order they were added.
 */
public final class TabList {
    public TabFrame[] items = new TabFrame[4];
    public int count;

    public final void add(TabFrame stop) {
        if (this.count == this.items.length) {
            // Doubles the capacity when the array is full. For example, the fifth add grows the
            // array from 4 to 8.
            this.items = Arrays.copyOf(this.items, this.count * 2);
        }
        this.items[this.count++] = stop;
    }

    public final TabFrame get(int index) {
        return this.items[index];
    }

    public final void removeAt(int index) {
        this.count--;
        // Moves the later stops down one place. The freed last slot is then set to null so it
        // holds no old reference.
        System.arraycopy(this.items, index + 1, this.items, index, this.count - index);
        this.items[this.count] = null;
    }
}
