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

    /**
     * Kind 0 unless a subclass says otherwise; kinds are bits, so one search can match several.
     */
    public int getKind() {
        return 0;
    }

    /**
     * The box this one is placed in, or null.
     */
    public final Widget enclosing() {
        return this.store instanceof Widget ? (Widget) this.store : null;
    }

    /**
     * The nearest box from this one outwards whose kind shares a bit with kinds, or null.
     */
    @Override
    public Widget findAncestor(int kinds) {
        for (Widget box = this; box != null; box = box.enclosing()) {
            if ((box.getKind() & kinds) != 0) {
                return box;
            }
        }
        return null;
    }
}
