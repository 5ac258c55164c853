package app.render;

/**
 * The document that owns a tree of shapes.
 */
public class OwnerDocument extends NodeType {
}
