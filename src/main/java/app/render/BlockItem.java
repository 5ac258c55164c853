/*
 * Links table layout elements into a tree through parent, first-child and next-sibling fields,
 * which callers fill in. Lookups walk upward. getAncestor returns the nearest ancestor of a given
 * kind. getSettings asks each parent in turn, so the answer comes from the nearest ancestor whose
 * class overrides it, or is null when the chain ends first.
 */
package app.render;

/**
 * An element of a laid-out table: a page (kind 5) holds blocks, one per row (kind 4), and a
 * block holds lines, one per cell (kind 3). x and width place the element across the page. It is
 * also a node that layout boxes can lie in.
 */
public abstract class BlockItem extends Node implements LayoutElement {
    public BlockItem parent;
    public BlockItem firstChild;
    public BlockItem nextSibling;
    public int x;
    public int width;

    public BlockItem() {
        super(null);
    }

    /**
     * An element is no document node, so it has node type 0.
     */
    @Override
    public int getNodeType() {
        return 0;
    }

    @Override
    public boolean accept(visitors.NodeVisitor visitor) {
        // Node.toResult turns the visitor's int answer into the boolean that accept returns.
        return Node.toResult(visitor.visit(this));
    }

    @Override
    public LayoutElement getAncestor(int kind) {
        // The walk starts at the parent, so the element itself is never returned, even when it has
        // the kind asked for.
        for (BlockItem item = this.parent; item != null; item = item.parent) {
            if (item.getKind() == kind) {
                return item;
            }
        }
        return null;
    }

    public final BlockItem getFirstChild() {
        return this.firstChild;
    }

    public final BlockItem getNextSibling() {
        return this.nextSibling;
    }

    /**
     * The settings of the page the element is on.
     */
    @Override
    public DocumentSettings getSettings() {
        return this.parent != null ? this.parent.getSettings() : null;
    }
}
