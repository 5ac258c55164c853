package app.render;

/**
 * Base of the layout tree: the parent link, the document the tree lays out and the links that
 * layout nodes keep between each other.
 */
public abstract class NodeBase extends ContentNode implements DocumentBase, BoxStore {
    public NodeBase parent;
    public LayoutDocument document;
    public int kind;
    public NodeOwner owner;
    public BodyProperties properties;

    public abstract RootContainer getRoot();

    /**
     * The document of the nearest node up the parent chain that has one.
     */
    public LayoutDocument getDocument() {
        for (NodeBase node = this; node != null; node = node.parent) {
            if (node.document != null) {
                return node.document;
            }
        }
        return null;
    }

    public BodyProperties getProperties() {
        return this.properties;
    }

    public final LayoutTree.Entry parentEntry() {
        return new LayoutTree.Entry(this.parent);
    }
}
