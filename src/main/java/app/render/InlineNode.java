/*
 * Base for nodes that live inside a paragraph. Construction passes no parent, and accept sends the
 * node to the visitor's visit overload for InlineNode.
 */
package app.render;

import visitors.NodeVisitor;

/**
 * A node inside a paragraph, such as a bookmark or an inline object.
 */
public abstract class InlineNode extends Node {
    public InlineNode() {
        // The parent is passed as null; it is set later, when the node is placed.
        super(null);
    }

    @Override
    public boolean accept(NodeVisitor visitor) {
        // Node.toResult turns the visitor's answer into the boolean that tells the traversal
        // whether to go on.
        return Node.toResult(visitor.visit(this));
    }

    /**
     * The document held inside this node, such as a text box's text; null when it has none and
     * create is false.
     */
    public SubDocument getSubDocument(boolean create) {
        // The base always returns null, whatever create is; nodes that hold inner text have to
        // override this.
        return null;
    }
}
