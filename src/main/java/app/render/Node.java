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

    /**
     * The nearest node above this one with the given node type, or null; this node itself is not
     * counted.
     */
    public Node findAncestor(int nodeType) {
        for (DocumentBase p = this.parent; p instanceof Node; p = ((Node) p).parent) {
            if (((Node) p).getNodeType() == nodeType) {
                return (Node) p;
            }
        }
        return null;
    }

    /**
     * The paragraph (node type 8) that holds this node, or null.
     */
    public final Paragraph getParagraph() {
        return (Paragraph) findAncestor(8);
    }
}
