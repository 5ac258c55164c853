/*
 * Holds a page range as a fixed first and last index.
 */
package app.render;

/**
 * Pages from first to last, counted from 0; a first of Integer.MAX_VALUE is the last page.
 */
public final class PageRange {
    public final int first;
    public final int last;

    public PageRange(int first, int last) {
        this.first = first;
        this.last = last;
    }
}
