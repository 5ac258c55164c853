package app.render;

/**
 * An inline node that holds a document of its own, such as a text box (node type 19).
 */
public final class CompositeNode extends InlineNode {
    public final app.core.Host host;
    private SubDocument content;

    public CompositeNode(app.core.Host host) {
        this.host = host;
    }

    @Override
    public final int getNodeType() {
        return 19;
    }

    @Override
    public final SubDocument getSubDocument(boolean create) {
        if (this.content == null && create) {
            this.content = new SubDocument(this.host);
        }
        return this.content;
    }
}
