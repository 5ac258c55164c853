/*
 * Base for nodes held by ContentStack. Subclasses override these defaults, which report no type,
 * no first child and no ancestor.
 */
package app.render;

/**
 * A node with content of its own.
 */
public abstract class ContentNode {
    /** The node before this one in a chain of contents. */
    public ContentNode lastChild;
    public ContentNode previous;

    /**
     * The node's type; -1 for a node that has none.
     */
    public int getType() {
        return -1;
    }

    /**
     * The node's first child, or null.
     */
    public ContentNode firstChild() {
        return null;
    }

    /**
     * The nearest node above this one with the given type, or null.
     */
    public ContentNode findAncestor(int type) {
        return null;
    }
}
