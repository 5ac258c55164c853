/*
 * Defines the contract of a layout node. Its defaults describe a lone element with no location,
 * size, sibling or ancestor, and elements in a tree override them.
 */
package app.render;

/**
 * A node that lays out under document settings.
 */
public interface LayoutElement {
    DocumentSettings getSettings();

    int getKind();

    /**
     * Where the element is and its size, each two ints packed, the first in the low 32 bits; none
     * unless the element says otherwise.
     */
    default long getLocation() {
        // Because both ints are packed into one long, 0 means both of them are 0.
        return 0L;
    }

    default long getSize() {
        return 0L;
    }

    /**
     * The element after this one under the same parent, or null.
     */
    default LayoutElement getNextSibling() {
        return null;
    }

    /**
     * The nearest element above this one of the given kind; none unless the element is part of
     * a tree of elements.
     */
    default LayoutElement getAncestor(int kind) {
        return null;
    }
}
