/*
 * A visitor that checks each node for a bookmark start with the wanted name. It stores the match
 * in result and answers 1 for that node, and answers 0 for every other node.
 */
package app.render;

import visitors.NodeVisitor;

/**
 * Walks nodes until it meets the start of the bookmark with the given name.
 */
public final class BookmarkFinder implements NodeVisitor {
    public final String name;
    public final boolean ignoreCase;
    /**
     * The bookmark start found, or null.
     */
    public Bookmark result;

    public BookmarkFinder(String name, boolean ignoreCase) {
        this.name = name;
        this.ignoreCase = ignoreCase;
    }

    @Override
    public final int visit(Node node) {
        if (node instanceof Bookmark && ((Bookmark) node).isStart()) {
            String found = ((Bookmark) node).name;
            // Bookmark ends are skipped, so a name that appears only on an end is never found.
            // name must be non-null, or this call throws.
            if (this.ignoreCase ? this.name.equalsIgnoreCase(found) : this.name.equals(found)) {
                this.result = (Bookmark) node;
                return 1;
            }
        }
        return 0;
    }
}
