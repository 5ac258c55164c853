package app.render;

/**
 * Where an object's content begins and ends.
 */
public interface Boundary {
}
