package app.render;

/**
 * A node with content of its own.
 */
public abstract class ContentNode extends LayoutNode {
    /**
     * Kind 0, none of the kinds that node searches look for, unless a subclass says otherwise.
     */
    @Override
    public int getNodeKind() {
        return 0;
    }
}
