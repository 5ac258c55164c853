/*
 * A mutable layout tree node. Its children form a singly linked list that starts at firstChild and
 * runs through each child's getNextSibling, and this element is itself a link in its parent's
 * chain.
 */
package app.render;

/**
 * A laid-out element that holds others: its kind, place and size (two ints packed, the first in
 * the low 32 bits), and its children linked through their next siblings.
 */
public class CompositeElement implements LayoutElement {
    public final int kind;
    /**
     * A packed pair: (int) location is the first value and (int) (location >> 32) is the second;
     * size is packed the same way.
     */
    public long location;
    public long size;
    public LayoutElement firstChild;
    public LayoutElement nextSibling;
    public DocumentSettings settings;

    public CompositeElement(int kind) {
        this.kind = kind;
    }

    @Override
    public int getKind() {
        return this.kind;
    }

    @Override
    public DocumentSettings getSettings() {
        return this.settings;
    }

    @Override
    public long getLocation() {
        return this.location;
    }

    @Override
    public long getSize() {
        return this.size;
    }

    @Override
    public LayoutElement getNextSibling() {
        return this.nextSibling;
    }
}
