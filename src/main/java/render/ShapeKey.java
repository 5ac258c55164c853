package render;

/**
 * What the node of a shape is looked up by.
 */
public interface ShapeKey {
}
