/*
 * Pairs a page index with an integer value, both fixed once built.
 */
package app.render;

/**
 * A value stored for a page index.
 */
public final class PageEntry {
    public final int index;
    public final int value;

    public PageEntry(int index, int value) {
        this.index = index;
        this.value = value;
    }
}
