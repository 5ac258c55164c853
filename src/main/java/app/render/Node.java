package app.render;

import java.util.ArrayList;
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
    public final Node findAncestor(int nodeType) {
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

    /**
     * The node after this one among its part's children, or null.
     */
    public final Node getNextSibling() {
        if (!(this.parent instanceof Part)) {
            return null;
        }
        ArrayList<Object> children = ((Part) this.parent).children;
        for (int i = children.indexOf(this) + 1; i < children.size(); i++) {
            if (children.get(i) instanceof Node) {
                return (Node) children.get(i);
            }
        }
        return null;
    }
}
