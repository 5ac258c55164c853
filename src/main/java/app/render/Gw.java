/*
 * Represents a document range by its start and end nodes, each with an inclusive flag, and walks
 * it in document order. nodes collects the top-level nodes between the bounds, and d hands each of
 * them to a visitor until one returns false.
 */
package app.render;

import java.util.ArrayList;

/**
 * A range of the document between two nodes (a and b), in document order.
 */
public final class Gw {
    public final IL a;
    public final IL b;
    public final g2_2 container;

    public Gw(g2_2 start, boolean startInclusive, g2_2 end, boolean endInclusive, g2_2 container) {
        this.a = new IL(start, startInclusive);
        this.b = new IL(end, endInclusive);
        this.container = container;
    }

    /** Runs the visitor over the nodes of the range. */
    public final void d(F.a_2 visitor, Bq walk) {
        // The walk's b and c decide whether the start node and the end node themselves are
        // included.
        for (g2_2 node : nodes(walk.b, walk.c)) {
            if (!node.X0(visitor)) {
                return;
            }
        }
    }

    /**
     * The top nodes of the range in order; a node holding the end node is entered rather than
     * taken whole.
     */
    final ArrayList<g2_2> nodes(boolean withStart, boolean withEnd) {
        ArrayList<g2_2> nodes = new ArrayList<>();
        // An excluded start begins at the node after it, climbing to an ancestor's next sibling
        // when needed.
        g2_2 node = a.inclusive && withStart ? a.b : next(a.b);
        while (node != null) {
            if (node == b.b) {
                if (b.inclusive && withEnd) {
                    nodes.add(node);
                }
                break;
            }
            // A node that contains the end node is not added. The walk goes into its first child
            // instead, so content past the end is left out.
            if (holds(node, b.b)) {
                node = node.firstChild;
                continue;
            }
            nodes.add(node);
            node = next(node);
        }
        return nodes;
    }

    private static g2_2 next(g2_2 node) {
        // Climbs while there is no next sibling; reaching a node with no parent ends the walk with
        // null.
        while (node != null && node.b == null) {
            node = node.parent;
        }
        return node == null ? null : node.b;
    }

    private static boolean holds(g2_2 node, g2_2 descendant) {
        for (g2_2 n = descendant; n != null; n = n.parent) {
            if (n.parent == node) {
                return true;
            }
        }
        return false;
    }
}
