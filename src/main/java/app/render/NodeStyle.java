package app.render;

/**
 * The style of a styled node.
 */
public interface NodeStyle {
}
