/*
 * Wraps a TabList with a frozen flag. addTab calls ensureMutable first, so adding to a frozen list
 * throws IllegalStateException, and copy gives a list that can be changed.
 */
package app.render;

/**
 * The tab stops of a paragraph; a frozen list is shared and must be copied before it is changed.
 */
public final class TabStops implements Copyable {
    public final TabList items = new TabList();
    public boolean frozen;

    public final TabFrame getStop(int index) {
        // Reading does not check frozen, since it never changes the list.
        return this.items.get(index);
    }

    public final void addTab(TabFrame stop) {
        ensureMutable();
        this.items.add(stop);
    }

    public final void ensureMutable() {
        if (this.frozen) {
            throw new IllegalStateException("Shared tab stops cannot be changed.");
        }
    }

    @Override
    public final Copyable copy() {
        // The copy is never frozen and gets its own TabList. It shares the TabFrame objects
        // themselves, so changing a frame's fields changes it in both lists.
        TabStops copy = new TabStops();
        for (int i = 0; i < this.items.count; i++) {
            copy.items.add(this.items.get(i));
        }
        return copy;
    }

    @Override
    public final boolean isEmpty() {
        // True for a list with no stops, whatever its capacity.
        return this.items.count == 0;
    }

    @Override
    public final boolean isFrozen() {
        return this.frozen;
    }
}
