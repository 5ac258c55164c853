/*
 * Lists what every node of a document tree offers: its type, its text, an ancestry test, a visitor
 * walk and its own properties.
 */
package app.render;

import visitors.NodeVisitor;

/**
 * A node of a document tree.
 */
public interface DocumentNode {
    int getNodeType();

    String getText();

    boolean isDescendantOf(Node ancestor);

    /**
     * Returns whether the walk goes on.
     */
    boolean accept(NodeVisitor visitor);

    /**
     * The node's own properties; by default none, so everything is inherited.
     */
    default CharFormat getProperties() {
        // Without an override, every node returns the shared Position.EMPTY object.
        return Position.EMPTY;
    }
}
