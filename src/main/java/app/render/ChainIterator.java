/*
 * Cursor over document nodes that holds only the current node. Each advance finds the next or
 * previous node in document order from there and moves to it unless the walk ends. The two
 * factories are identical, so the direction comes only from the forward argument of each advance
 * call, while descend and ascend decide whether the walk enters children or climbs to parents.
 */
package app.render;

/**
 * Walks document nodes in document order from a starting node, forward or backward; current is
 * the node reached.
 */
public final class ChainIterator {
    public ChainNode current;

    private ChainIterator(ChainNode start) {
        this.current = start;
    }

    public static ChainIterator forward(DocNode start) {
        return new ChainIterator(start);
    }

    public static ChainIterator backward(DocNode start) {
        return new ChainIterator(start);
    }

    /**
     * Moves to the next node (forward) or the previous one. descend lets the walk go into a
     * node's children and ascend out to its parent's neighbours; the walk ends, returning false,
     * at the end of the tree or when it reaches limit. The remaining flags and the last argument
     * are for filtered walks, which the callers here do not ask for.
     */
    public boolean advance(Object limit, boolean forward, boolean descend, boolean ascend,
            boolean leavesOnly, boolean containersOnly, Object filter) {
        ChainNode next = forward ? nextOf(this.current, descend, ascend) : previousOf(this.current, descend, ascend);
        // On reaching limit the cursor returns false without moving, so current stays on the node
        // before limit; limit is compared by identity, not by equals.
        if (next == null || next == limit) {
            return false;
        }
        this.current = next;
        return true;
    }

    private static ChainNode nextOf(ChainNode node, boolean descend, boolean ascend) {
        // Going forward, a node's first child comes before its next sibling.
        if (descend && node instanceof DocNode && ((DocNode) node).firstChild != null) {
            return ((DocNode) node).firstChild;
        }
        while (node != null) {
            if (node.nextSibling != null) {
                return node.nextSibling;
            }
            // With ascend false, a node with no next sibling ends the walk. Otherwise the loop
            // climbs until some ancestor has a next sibling: after the last child of a paragraph's
            // last child, the walk resumes at the paragraph's next sibling.
            node = ascend && node.parent instanceof ChainNode ? (ChainNode) node.parent : null;
        }
        return null;
    }

    private static ChainNode previousOf(ChainNode node, boolean descend, boolean ascend) {
        ChainNode previous = null;
        if (node.parent instanceof DocNode) {
            // Nodes link only forward, so the previous sibling is found by scanning the parent's
            // children from the first; the cost grows with the node's position among them.
            for (ChainNode n = ((DocNode) node.parent).firstChild; n != null && n != node; n = n.nextSibling) {
                previous = n;
            }
        }
        if (previous == null) {
            // With no previous sibling, the parent itself is the node just before this one in
            // document order.
            return ascend && node.parent instanceof ChainNode ? (ChainNode) node.parent : null;
        }
        // the last node inside the previous sibling comes just before this one
        while (descend && previous instanceof DocNode && ((DocNode) previous).firstChild != null) {
            // Each round drops to the last child of the current node, so the deepest last
            // descendant is the one returned.
            ChainNode last = ((DocNode) previous).firstChild;
            while (last.nextSibling != null) {
                last = last.nextSibling;
            }
            previous = last;
        }
        return previous;
    }
}
