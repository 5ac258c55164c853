/*
 * Node of the written outline tree: previous and next link the siblings, while parent, firstChild
 * and lastChild connect the levels.
 */
package core;

import app.render.RenderContext;

/**
 * An item of a PDF outline tree, linked to its parent, siblings and first and last children.
 */
public final class OutlineItem {
    public final RenderContext context;
    public Destination destination;
    public boolean open;
    public boolean isRoot;
    public OutlineItem parent;
    public OutlineItem firstChild;
    public OutlineItem lastChild;
    public OutlineItem previous;
    public OutlineItem next;

    public OutlineItem(RenderContext context) {
        this.context = context;
    }
}
