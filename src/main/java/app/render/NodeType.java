package app.render;

/**
 * What a layout tree lays out, as its root knows it.
 */
public class NodeType {
}
