package app.render;

/**
 * A style an object refers to.
 */
public interface StyleRef {
}
