package app.render;

/**
 * Walks a document tree in order.
 */
public interface NodeWalker {
    /**
     * The node before the first one; the walk is over when it comes round again.
     */
    Node getStart();

    /**
     * Moves past node; returns the node that followed it.
     */
    Node advance(Node node);

    /**
     * The node the walk is on, or null at the end.
     */
    Node getCurrent();
}
