/*
 * Holds a fixed start node, end node and depth; the shared EMPTY instance has depth 1, null nodes
 * and its mutable empty flag set.
 */
package app.render;

public final class NodePair {
    public static final NodePair EMPTY;
    public final int depth;
    public final DocumentNode start;
    public final DocumentNode end;
    public boolean empty;

    static {
        NodePair pair = new NodePair(1, null, null);
        pair.empty = true;
        EMPTY = pair;
    }

    public NodePair(int depth2, DocumentNode start2, DocumentNode end2) {
        this.depth = depth2;
        this.start = start2;
        this.end = end2;
    }
}
