/*
 * Holds the links of a layout tree node. These are the parent chain, the first child, the
 * neighbours laid out before and after, and the first and last column segments. A node whose own
 * document field is null borrows the document of the nearest ancestor that has one. Properties are
 * stored as a general PropertyStore, and getProperties casts them to BodyProperties. That getter
 * therefore only works for nodes whose store is of that type.
 */
package app.render;

/**
 * Base of the layout tree: the parent link, the document the tree lays out and the links that
 * layout nodes keep between each other.
 */
public abstract class NodeBase extends Inner implements DocumentBase, BoxStore {
    public NodeBase parent;
    /** The first child node; a child's previous field leads to the next one. */
    public LayoutNode firstChild;
    /** The layout settings, as the boxes of the node read them. */
    public LayoutMode config;
    /** The first and last column segments laid out for the node. */
    public ChainWidget headSegment;
    public ChainWidget tailSegment;
    /** The nodes laid out before and after this one. */
    public NodeBase previousLayout;
    public NodeBase nextLayout;
    /** What the node was made from. */
    public Object source;
    /** Which of the node's boxes a walk visits. */
    public BoxFilter filter = BoxFilter.ALL;
    /** The next node in the order nodes are measured in. */
    public LayoutNode next;
    public LayoutDocument document;
    /**
     * Returned by getKind, which is separate from getNodeKind, the value that getType reports.
     */
    public int kind;
    public NodeOwner owner;
    public PropertyStore properties;
    /** What the model says about the node: CellProps for a cell, Grid for a row, Props for a paragraph. */
    public Object props;

    public abstract RootContainer getRoot();

    public abstract int getNodeKind();

    /**
     * The node kind, as roots and searches read it.
     */
    public int getType() {
        return getNodeKind();
    }

    public int getKind() {
        return this.kind;
    }

    /**
     * The document of the nearest node up the parent chain that has one.
     */
    public LayoutDocument getDocument() {
        // Checks this node first, so its own document wins over any ancestor's. The result is null
        // when no node up to the root has one.
        for (NodeBase node = this; node != null; node = node.parent) {
            if (node.document != null) {
                return node.document;
            }
        }
        return null;
    }

    /**
     * The properties of a node that lays out a body.
     */
    public BodyProperties getProperties() {
        return (BodyProperties) this.properties;
    }

    public final LayoutTree.Entry parentEntry() {
        // Makes a new Entry on each call, wrapping the parent, which is null at the root.
        return new LayoutTree.Entry(this.parent);
    }

    public void setProperties(PropertyStore properties) {
        this.properties = properties;
    }
}
