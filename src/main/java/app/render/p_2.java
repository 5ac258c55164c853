/*
 * Iterates over the shapes below a root in pre-order, always holding the next shape ready so that
 * hasNext is only a field test. following gives the next node in document order without leaving
 * the root. find skips ahead from there to the next node of type 18.
 */
package app.render;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the nodes of a kind below a root, in document order. Kind 7 is the shapes (node type 18)
 * at any depth, those inside group shapes included.
 */
public final class p_2 implements Iterator<g2_2> {
    private final g2_2 root;
    private g2_2 next;

    public p_2(g2_2 root, int kind) {
        if (kind != 7) {
            // Only kind 7 is known; any other kind fails at once.
            throw new IllegalArgumentException("Unknown node kind: " + kind);
        }
        this.root = root;
        // The search begins after the root, so the root itself is never returned.
        this.next = find(root);
    }

    @Override
    public boolean hasNext() {
        return next != null;
    }

    @Override
    public g2_2 next() {
        if (next == null) {
            throw new NoSuchElementException();
        }
        g2_2 node = next;
        // The following shape is found before this one is returned, so a tree edit made after this
        // call does not change which shape comes next.
        next = find(node);
        return node;
    }

    /** The first shape after node in document order, or null. */
    private g2_2 find(g2_2 node) {
        g2_2 current = following(node);
        while (current != null && current.c0() != 18) {
            current = following(current);
        }
        return current;
    }

    private g2_2 following(g2_2 node) {
        // Descending into every node's children is what finds shapes nested inside group shapes.
        if (node.firstChild != null) {
            return node.firstChild;
        }
        // Climbs only up to the root, so the root's siblings are never reached and the walk ends
        // with null.
        for (g2_2 current = node; current != root; current = current.parent) {
            if (current.b != null) {
                return current.b;
            }
        }
        return null;
    }
}
