package app.render;

/**
 * A node with content of its own.
 */
public abstract class ContentNode {
    /** The node before this one in a chain of contents. */
    public ContentNode lastChild;
    public ContentNode previous;
}
