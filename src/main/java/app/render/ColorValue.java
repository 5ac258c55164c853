package app.render;

/**
 * A fill colour.
 */
public interface ColorValue {
}
