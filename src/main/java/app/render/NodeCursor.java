/*
 * Tracks the reader's insertion point as a mutable node reference.
 */
package app.render;

/**
 * Where a reader puts the next node: after node, the last node it added.
 */
public final class NodeCursor {
    public Node node;
}
