/*
 * Walks a math tree depth first, in document order, and remembers the last node advance returned
 * as the current one. getStart gives the root. A walk then calls advance on each node it is given
 * back until it gets null. The walk never leaves the subtree under root.
 */
package app.render;

/**
 * Walks the nodes under a math tree's root in document order; the root is where the walk starts
 * and ends.
 */
public final class MathContainer implements NodeWalker {
    public final TreeElement root;
    private Node current;

    public MathContainer(TreeElement root) {
        this.root = root;
    }

    @Override
    public final Node getStart() {
        return this.root;
    }

    @Override
    public final Node getCurrent() {
        return this.current;
    }

    /**
     * Moves to the node after node: its first child, else the next child of the nearest node
     * above it that has one; null past the last.
     */
    @Override
    public final Node advance(Node node) {
        // The cast requires every node in the tree to be a TreeElement; any other kind throws
        // ClassCastException.
        TreeElement element = (TreeElement) node;
        if (!element.children.isEmpty()) {
            this.current = element.children.get(0);
            return this.current;
        }
        // Climbs no higher than the root, so the siblings of the root and the nodes above it are
        // never visited. Example: root R holds A and B, and A holds A1. advance(A1) finds no
        // children, climbs to A, and returns A's next sibling B.
        while (element != this.root && element.parent instanceof TreeElement) {
            TreeElement parent = (TreeElement) element.parent;
            // indexOf finds the first equal child, so a node listed twice in its parent would
            // resume after its first place.
            int index = parent.children.indexOf(element);
            if (index + 1 < parent.children.size()) {
                this.current = parent.children.get(index + 1);
                return this.current;
            }
            element = parent;
        }
        // Reaching the root, or a node whose parent is not a TreeElement, ends the walk and also
        // sets current to null.
        this.current = null;
        return null;
    }
}
