package app.render;

/**
 * Flags of a shape.
 */
public interface ShapeFlags {
}
