package app.render;

/**
 * A node that holds other nodes.
 */
public interface DocumentBase {
}
