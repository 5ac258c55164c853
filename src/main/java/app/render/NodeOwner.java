package app.render;

/**
 * Owns nodes and node lists.
 */
public interface NodeOwner {
}
