package app.render;

/**
 * A body of the layout tree, node kind 2, such as a section of the document.
 */
public abstract class Body extends LayoutNode {
    public int start;

    @Override
    public int getNodeKind() {
        return 2;
    }

    public BodyProperties properties() {
        return getProperties();
    }
}
