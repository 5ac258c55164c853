/*
 * Gives layout code a view of a tree that climbs upward through parent links. Each node carries a
 * numeric node type and field type. getParentNode climbs past nodes whose fieldType is non-zero
 * when asked to. getAncestor climbs until it finds the first node with a given nodeType.
 */
package app.render;

/**
 * A node of a document tree as the layout walks it: its parent, its node type, its field type
 * (0 outside field marks) and its part in a group of bordered paragraphs.
 */
public abstract class DocTreeNode {
    public DocTreeNode parent;
    public int nodeType;
    public int fieldType;

    public int getFieldType() {
        return this.fieldType;
    }

    /**
     * 0 for a node outside bordered groups; see BorderedNode.
     */
    public int getBorderRole() {
        return 0;
    }

    /**
     * The parent; with skipFields the nodes that are field marks are passed over.
     */
    public DocTreeNode getParentNode(boolean skipFields) {
        DocTreeNode node = this.parent;
        // Example: if the parent A has fieldType 3 and A's parent B has 0, skipFields gives B and
        // no skipping gives A. If every ancestor is a field mark, the result is null.
        while (skipFields && node != null && node.fieldType != 0) {
            node = node.parent;
        }
        return node;
    }

    /**
     * The nearest ancestor of the node type, or null.
     */
    public Object getAncestor(int nodeType) {
        // The search starts at the parent, so the node itself is never returned, even when its own
        // type matches.
        for (DocTreeNode node = this.parent; node != null; node = node.parent) {
            if (node.nodeType == nodeType) {
                return node;
            }
        }
        return null;
    }
}
