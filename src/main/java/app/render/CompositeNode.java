/*
 * The smallest contract for walking and growing a node tree: add a child, read the first.
 */
package app.render;

/**
 * A node that holds child nodes, such as a paragraph or a section.
 */
public interface CompositeNode {
    void appendChild(Node child);

    /**
     * The first child node, or null.
     */
    Node getFirstChild();
}
