package app.render;

import visitors.NodeVisitor;

/**
 * A box of the layout, linked to the boxes before and after it; it is placed in a store and
 * belongs to a container. A box can also be a loadable element that names the type of part it
 * wants.
 */
public abstract class Widget extends Node implements Cloneable {
    public Widget prev;
    public Widget next;
    public BoxStore store;
    public BoxStore container;

    public Widget() {
        super(null);
    }

    /**
     * Part type 0 unless a subclass wants one.
     */
    public int getPartType() {
        return 0;
    }

    /**
     * Nothing to load unless a subclass has something.
     */
    public void load() {
    }

    /**
     * A box is no document node, so it has node type 0.
     */
    @Override
    public int getNodeType() {
        return 0;
    }

    @Override
    public boolean accept(NodeVisitor visitor) {
        return Node.toResult(visitor.visit(this));
    }

    public BoxStore getContainer() {
        return this.container;
    }

    public void setContainer(BoxStore container) {
        this.container = container;
    }

    public BoxStore getStore() {
        return this.store;
    }
}
