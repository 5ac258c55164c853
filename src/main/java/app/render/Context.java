package app.render;

/**
 * The context that element visitors handle their elements in.
 */
public interface Context {
}
