/*
 * Lets a node that carries a number return the Dimension tied to it.
 */
package app.render;

/**
 * A node that carries a number, such as a note.
 */
public interface NumberedNode {
    Dimension getNumberNode();
}
