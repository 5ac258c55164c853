/*
 * Links nodes into a tree through parent, sibling and first and last child fields, which
 * appendChild keeps consistent and every walk below depends on. The type lookups Y, C0 and a0
 * climb parent links. X0 and visitChildren walk downward: a composite node's X0 asks the visitor
 * for an action, then visits its children in sibling order. The whole walk stops as soon as any
 * child returns false.
 */
package app.render;

/**
 * A node of the document tree: its parent, its siblings (b next, c_3 previous) and, for
 * composite nodes, its children. c0 gives the node type (1 document, 2 section, 8 paragraph,
 * 21 run, 22 to 24 field start, separator and end, ...); X0 runs a visitor over the node.
 */
public abstract class g2_2 {
    public g2_2 parent;
    public g2_2 b;
    public g2_2 c_3;
    public g2_2 firstChild;
    public g2_2 lastChild;
    public W_2 owner;

    public abstract int c0();

    public final g2_2 O0() {
        return parent;
    }

    /** The nearest ancestor of the node type, or null. */
    public final g2_2 Y(int nodeType) {
        // The search starts at the parent, so the node never matches its own type.
        for (g2_2 node = parent; node != null; node = node.parent) {
            if (node.c0() == nodeType) {
                return node;
            }
        }
        return null;
    }

    /** Markup level: 6 (inline) inside a paragraph, else 0 (block level). */
    public final int C0() {
        // A paragraph itself gives 0 unless it sits inside another paragraph.
        return Y(8) != null ? 6 : 0;
    }

    /** The document the node belongs to. */
    public final W_2 a0() {
        g2_2 node = this;
        while (node.parent != null) {
            node = node.parent;
        }
        // When the root is not a document, the owner of this node, not of the root, is used. A
        // detached paragraph built with q2_2(W_2) finds its document this way.
        return node instanceof W_2 ? (W_2) node : owner;
    }

    /** Adds child as the last child. */
    public final void appendChild(g2_2 child) {
        // Only the new links are set. The child's old parent and siblings are not updated, so the
        // child should be detached before this call.
        child.parent = this;
        child.c_3 = lastChild;
        child.b = null;
        if (lastChild != null) {
            lastChild.b = child;
        } else {
            firstChild = child;
        }
        lastChild = child;
    }

    /** Visits the node; false when the visitor stopped the walk. */
    public boolean X0(F.a_2 visitor) {
        // Leaf nodes that don't override this are passed over and never stop the walk.
        return true;
    }

    /** Visits the children unless the start visit's action (0 on, 1 skip, 2 stop) says otherwise. */
    protected final boolean visitChildren(int action, F.a_2 visitor) {
        if (action == 2) {
            return false;
        }
        // Any action other than 0 or 2 returns true without visiting the children, just as 1 does.
        if (action == 0) {
            for (g2_2 node = firstChild; node != null; node = node.b) {
                if (!node.X0(visitor)) {
                    return false;
                }
            }
        }
        return true;
    }
}
