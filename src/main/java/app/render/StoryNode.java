/*
 * Container node that can look upward for an ancestor of a given node type.
 */
package app.render;

/**
 * A node that holds other nodes in a story and can find the nodes above it.
 */
public interface StoryNode extends DocumentBase {
    Node findAncestor(int nodeType);
}
