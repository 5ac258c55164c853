package app.render;

/**
 * A range of a document: the nodes under root.
 */
public final class DocumentRange {
    public final Node root;

    public boolean disposed;

    public DocumentRange(Node root) {
        this.root = root;
    }

    public final boolean isDisposed() {
        return this.disposed;
    }

    /**
     * True when the root holds no nodes.
     */
    public final boolean isEmpty() {
        // && binds tighter than ||: a null root is empty, a Part with no first child is empty, and
        // any root that is not a Part counts as not empty.
        return this.root == null || this.root instanceof Part && ((Part) this.root).getFirstChild() == null;
    }
}
