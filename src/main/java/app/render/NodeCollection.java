/*
 * Walks the nodes of one node type under a root, either among its children only or through all
 * descendants in document order. A walk starts from getStart, the root itself. advance steps from
 * the given node with following until it meets the wanted type, then records that node as current
 * and returns it.
 */
package app.render;

/**
 * The nodes of one node type below a root: its children, or with deep all its descendants in
 * document order.
 */
public final class NodeCollection implements NodeWalker {
    public final DocNode root;
    public final int nodeType;
    public final boolean deep;
    private Node current;

    public NodeCollection(DocNode root, int nodeType, boolean deep) {
        this.root = root;
        this.nodeType = nodeType;
        this.deep = deep;
    }

    @Override
    public Node getStart() {
        return this.root;
    }

    @Override
    public Node advance(Node node) {
        DocNode next = following((DocNode) node);
        while (next != null && next.getNodeType() != this.nodeType) {
            next = following(next);
        }
        this.current = next;
        return next;
    }

    @Override
    public Node getCurrent() {
        return this.current;
    }

    private DocNode following(DocNode node) {
        // From the root, the first step always goes to its first child. In deep mode, any node
        // with children is entered before its siblings.
        if (node == this.root || this.deep && node.firstChild != null) {
            return node.firstChild;
        }
        if (!this.deep) {
            return (DocNode) node.nextSibling;
        }
        // Climbs until some node has a next sibling, but never past the root. The walk therefore
        // ends with null once the root's last descendant is passed.
        for (DocNode n = node; n != this.root; n = (DocNode) n.getParent()) {
            if (n.nextSibling != null) {
                return (DocNode) n.nextSibling;
            }
        }
        return null;
    }
}
