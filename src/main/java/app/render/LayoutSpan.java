/*
 * Represents a page as a set of its nodes together with its index.
 */
package app.render;

import java.util.HashSet;

/**
 * A laid-out page: the nodes on it, and its number from 0.
 */
public final class LayoutSpan extends HashSet<Object> {
    public int index;

    /**
     * The page number of a page, or of the first page of a bookmark; -1 for anything else.
     */
    public static int indexOf(Object item) {
        // A bookmark is first resolved to its start page; a bookmark with no start page gives -1.
        if (item instanceof LayoutBookmark) {
            item = ((LayoutBookmark) item).startSpan;
        }
        return item instanceof LayoutSpan ? ((LayoutSpan) item).index : -1;
    }
}
