/*
 * Wraps the node found at a place in the layout tree.
 */
package app.render;

/**
 * The layout tree as seen from its nodes.
 */
public final class LayoutTree {
    /**
     * A place in the tree: the node found there.
     */
    public static final class Entry {
        public final NodeBase node;

        public Entry(NodeBase node) {
            this.node = node;
        }
    }
}
