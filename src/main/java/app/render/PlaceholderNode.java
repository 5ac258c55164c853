package app.render;

/**
 * A layout root that only holds a place.
 */
public interface PlaceholderNode {
}
