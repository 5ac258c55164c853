package app.render;

/**
 * A container of nodes of one kind.
 */
public abstract class BaseContainer implements Root {
    public abstract int getKind();

    /**
     * A node belongs here when its kind is the container's kind.
     */
    public boolean matchesNode(BaseNode node) {
        return node.getKind() == getKind();
    }
}
