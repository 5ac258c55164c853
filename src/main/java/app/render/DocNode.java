/*
 * A tree node whose children form a singly linked chain from firstChild through nextSibling.
 * Removing a node, finding a child by index and walking to the next node all follow that chain.
 * Ancestors are found by climbing the parent links.
 */
package app.render;

/**
 * A document node that can hold child nodes, kept as a first child and a chain of next
 * siblings.
 */
public abstract class DocNode extends ChainNode implements DocumentBase {
    public DocNode firstChild;
    /**
     * The field type, for the nodes that mark a field's start, separator and end.
     */
    public int fieldType;

    public DocNode(DocumentBase parent) {
        super(parent);
    }

    /**
     * Whether the node is a ticked check box; plain nodes are not.
     */
    public boolean isChecked() {
        return false;
    }

    @Override
    public final ContentNode firstChild() {
        return this.firstChild;
    }

    public Document getDocument() {
        // Does the same as getRoot: both return the owner document.
        return getOwnerDocument();
    }

    /**
     * The document at the root of the node's tree.
     */
    public final Document getRoot() {
        return getOwnerDocument();
    }

    /**
     * The node level steps below the top of the node's tree: 0 is the top node, such as the
     * story; the node itself when it is not that deep.
     */
    public final Node getAncestor(int level) {
        // Collects the ancestors root first by inserting each one at the front. For story,
        // paragraph and run, getAncestor(1) on the run gives the paragraph, and getAncestor(5) is
        // clamped to the run itself.
        java.util.ArrayList<Node> chain = new java.util.ArrayList<>();
        // The climb stops at the first parent that is not a Node.
        for (DocumentBase p = this; p instanceof Node; p = ((Node) p).parent) {
            chain.add(0, (Node) p);
        }
        return chain.get(Math.min(level, chain.size() - 1));
    }

    /**
     * The node after this one in its parent's chain of children, or null.
     */
    @Override
    public DocNode getNextSibling() {
        // Casts without checking, so a next sibling that is not a DocNode throws
        // ClassCastException; getNextNode returns null instead.
        return (DocNode) this.nextSibling;
    }

    public final DocumentBase getParentNode() {
        return this.parent;
    }

    /**
     * Takes the node out of its parent's children.
     */
    public final void remove() {
        // Only a parent that is a DocNode has its chain relinked; otherwise the node just drops
        // its own links.
        if (this.parent instanceof DocNode) {
            DocNode owner = (DocNode) this.parent;
            if (owner.firstChild == this) {
                owner.firstChild = (DocNode) this.nextSibling;
            } else {
                // Walks the siblings to find the one before this node and links it past this node.
                // If this node is not found, the chain is left as it was.
                for (ChainNode n = owner.firstChild; n != null; n = n.nextSibling) {
                    if (n.nextSibling == this) {
                        n.nextSibling = this.nextSibling;
                        break;
                    }
                }
            }
        }
        // These are cleared last, because nextSibling was needed to close the gap.
        this.parent = null;
        this.nextSibling = null;
    }

    /**
     * The child at index, counting from 0, or null past the last.
     */
    public final DocNode getChild(int index) {
        ChainNode child = this.firstChild;
        // A negative index returns the first child, and an index past the end stops at null.
        for (int i = 0; i < index && child != null; i++) {
            child = child.nextSibling;
        }
        return child instanceof DocNode ? (DocNode) child : null;
    }

    /**
     * The next sibling, or null when there is none or it is not a DocNode.
     */
    public final DocNode getNextNode() {
        return this.nextSibling instanceof DocNode ? (DocNode) this.nextSibling : null;
    }
}
