/*
 * Holds a mutable current node, starting at the given node.
 */
package traversal;

/**
 * Keeps the place of a walk through a tree: the node it is at.
 */
public final class Walker {
    public Object current;

    public Walker(Object start) {
        this.current = start;
    }
}
