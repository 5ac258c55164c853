package app.render;

/**
 * A range of a document: the nodes under root.
 */
public final class DocumentRange {
    public final Node root;

    public DocumentRange(Node root) {
        this.root = root;
    }
}
