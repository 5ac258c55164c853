package app.render;

import java.util.ArrayList;
import visitors.NodeVisitor;

/**
 * A node of the document tree; it knows its parent and hands itself to visitors.
 */
public abstract class Node extends ContentNode implements DocumentNode, Cloneable {
    public DocumentBase parent;
    /**
     * Where layout placed the node; null until it is laid out.
     */
    public NodeBox context;

    public Node(DocumentBase parent) {
        this.parent = parent;
    }

    /**
     * Takes the node out of its part; nothing for a node outside any part.
     */
    public void remove() {
        if (this.parent instanceof Part) {
            ((Part) this.parent).children.remove(this);
        }
        this.parent = null;
    }

    /**
     * A copy outside any tree; deep also copies what the node holds.
     */
    public Node cloneNode(boolean deep) {
        try {
            Node copy = (Node) clone();
            copy.parent = null;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The kind of node as readers tell nodes apart; the node type unless a node says otherwise.
     */
    public int getKind() {
        return getNodeType();
    }

    /**
     * Null once the node is taken out of the tree.
     */
    public final DocumentBase getParent() {
        return this.parent;
    }

    @Override
    public abstract int getNodeType();

    @Override
    public int getType() {
        return getNodeType();
    }

    /**
     * The node's own text; nodes without text give the empty string.
     */
    @Override
    public String getText() {
        return "";
    }

    /**
     * Whether ancestor is above this node in the tree; a node is not its own descendant.
     */
    @Override
    public final boolean isDescendantOf(Node ancestor) {
        for (DocumentBase p = this.parent; p instanceof Node; p = ((Node) p).parent) {
            if (p == ancestor) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns whether the walk goes on.
     */
    @Override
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
     * The document of the part or field start above this node (or of this node), or null.
     */
    public Document getOwnerDocument() {
        for (DocumentBase p = this instanceof DocumentBase ? (DocumentBase) this : this.parent; p instanceof Node; p = ((Node) p).parent) {
            if (p instanceof Part) {
                return ((Part) p).document;
            } else if (p instanceof StartNode) {
                return ((StartNode) p).getOwnerDocument();
            }
        }
        return null;
    }

    /**
     * A number that tells this node from the other nodes.
     */
    public final int id() {
        return System.identityHashCode(this);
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
