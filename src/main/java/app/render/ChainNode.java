/*
 * Node with a forward link to its next sibling and no back link, so walking backward means
 * scanning again from the parent's first child.
 */
package app.render;

/**
 * A node that is linked to the next node of its parent.
 */
public abstract class ChainNode extends Node {
    public ChainNode nextSibling;

    public ChainNode(DocumentBase parent) {
        super(parent);
    }

    /**
     * The text the node stands for; none by default.
     */
    public String getNodeText() {
        return "";
    }
}
