package app.render;

/**
 * A shape an object refers to.
 */
public interface ShapeRef {
}
