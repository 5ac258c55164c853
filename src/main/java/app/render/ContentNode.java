package app.render;

/**
 * A node with content of its own.
 */
public abstract class ContentNode {
}
