/*
 * An immutable pair of page index and top distance, both fixed at construction.
 */
package core;

/**
 * A place in a PDF document: a page index and the distance from the top of the page.
 */
public final class Destination {
    public final int pageIndex;
    public final float top;

    public Destination(int pageIndex, float top) {
        this.pageIndex = pageIndex;
        this.top = top;
    }
}
