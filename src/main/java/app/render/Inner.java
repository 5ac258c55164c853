/*
 * Tree node that keeps an ordered child list plus sibling links on each child. insert and remove
 * change the list, and after every change relink rebuilds each child's previous and outer from
 * list order, so the links never drift from the list. split moves a tail of children into a copy
 * placed just after this node, which needs both an Inner parent and a subclass that overrides
 * copy.
 */
package app.render;

/**
 * A tree node that holds other tree nodes in order. Each child knows the one before it
 * (previous) and the one after it (outer).
 */
public abstract class Inner extends TreeNode implements ITextOptionMap, DocumentBase {
    public Inner outer;
    /** The properties the node was given. */
    public NodeMode settings;
    /** Set once the node must be laid out again. */
    public boolean invalid;

    /**
     * Puts node right after after; with no after, right before before; with neither, last.
     */
    @Override
    public void insert(Inner after, Inner before, ITextOptionMap node) {
        Inner child = (Inner) node;
        // A child is first detached from any Inner parent, so it is in one child list at a time;
        // this also covers a move within this same node.
        if (child.parent instanceof Inner) {
            ((Inner) child.parent).remove(child);
        }
        // The index is taken after the detach, so the anchors' current positions count. Example:
        // with children [A, B, C], after B gives 2, before B gives 1 and neither gives 3.
        int index = after != null ? this.children.indexOf(after) + 1
                : before != null ? this.children.indexOf(before) : this.children.size();
        this.children.add(index, child);
        child.parent = this;
        // Every change rebuilds all sibling links, so each insert costs time linear in the number
        // of children.
        relink();
    }

    private void remove(Inner child) {
        this.children.remove(child);
        // A detached child keeps no links to its old parent or siblings.
        child.parent = null;
        child.previous = null;
        child.outer = null;
        relink();
    }

    /**
     * The first child gets a null previous and the last child a null outer; every other child is
     * linked to its neighbours in the list.
     */
    private void relink() {
        int count = this.children.size();
        for (int i = 0; i < count; i++) {
            Inner child = (Inner) this.children.get(i);
            child.previous = i > 0 ? this.children.get(i - 1) : null;
            child.outer = i + 1 < count ? (Inner) this.children.get(i + 1) : null;
        }
    }

    /**
     * Moves at and the children after it into a copy of this node, which goes right after this
     * one.
     */
    @Override
    public void split(Inner at) {
        int index = this.children.indexOf(at);
        if (index < 0) {
            // When at is not a child, nothing changes and no copy is made.
            return;
        }
        Inner copy = copy();
        ((Inner) this.parent).insert(this, null, copy);
        // Each insert pulls the child at index out of this list, so the loop runs until this node
        // has index children left. Example: for [A, B, C, D] split at C, C and then D move,
        // leaving [A, B] here.
        while (this.children.size() > index) {
            copy.insert(null, null, (Inner) this.children.get(index));
        }
    }

    /**
     * An empty node like this one, with its properties.
     */
    public Inner copy() {
        // The base refuses to copy, so split only works in subclasses that override this.
        throw new UnsupportedOperationException("The node cannot be copied.");
    }

    public void invalidate() {
        this.invalid = true;
    }

    public void setProperties(NodeMode properties) {
        this.settings = properties;
    }
}
