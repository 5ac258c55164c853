package app.render;

import visitors.NodeVisitor;

/**
 * A node of the document tree; it knows its parent and hands itself to visitors.
 */
public abstract class Node {
    public DocumentBase parent;

    public Node(DocumentBase parent) {
        this.parent = parent;
    }

    /**
     * Null once the node is taken out of the tree.
     */
    public final DocumentBase getParent() {
        return this.parent;
    }

    public abstract int getNodeType();

    /**
     * Returns whether the walk goes on.
     */
    public abstract boolean accept(NodeVisitor visitor);

    /**
     * The walk goes on only for action 0.
     */
    public static boolean toResult(int action) {
        return action == 0;
    }
}
