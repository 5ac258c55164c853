/*
 * Holds page ranges together with a first and last index.
 */
package app.render;

/**
 * Page ranges resolved against a document's page count.
 */
public final class PageRangeSet {
    public PageRange[] ranges;
    public int firstIndex;
    public int lastIndex;
}
