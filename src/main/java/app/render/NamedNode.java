/*
 * Gives callers a node's name through a single getter.
 */
package app.render;

/**
 * A node with a name, such as a shape.
 */
public interface NamedNode {
    String getName();
}
