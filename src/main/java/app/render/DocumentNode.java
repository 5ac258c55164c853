package app.render;

/**
 * A node of a document tree.
 */
public interface DocumentNode {
}
