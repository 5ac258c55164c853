/*
 * Lets a node take a new child placed relative to an existing one.
 */
package app.render;

/**
 * A node that holds other nodes.
 */
public interface DocumentBase {
    /**
     * Puts node next to reference among this node's children: before it, or after it when before
     * is false. Nodes that keep no list of children cannot take one.
     */
    default void insertNode(Node node, Node reference, boolean before) {
        // The default refuses the call, so any node type that keeps children must override this,
        // or inserting into it throws.
        throw new UnsupportedOperationException("This node holds no child list.");
    }
}
