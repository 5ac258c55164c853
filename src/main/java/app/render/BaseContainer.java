/*
 * A ContentNode that keeps its nodes in an ordered list. Subclasses give the kind that matchesNode
 * compares a node's kind against.
 */
package app.render;

/**
 * A container of nodes of one kind.
 */
public abstract class BaseContainer extends ContentNode implements Root {
    /**
     * The nodes held, in order.
     */
    public final java.util.ArrayList<Object> children = new java.util.ArrayList<>();

    public abstract int getKind();

    public final int getCount() {
        return this.children.size();
    }

    /**
     * The first node held, or null.
     */
    public final Object getChild() {
        return this.children.isEmpty() ? null : this.children.get(0);
    }

    /**
     * A node belongs here when its kind is the container's kind.
     */
    public boolean matchesNode(BaseNode node) {
        // Subclasses may override this; the base test looks at kind only.
        return node.getKind() == getKind();
    }
}
