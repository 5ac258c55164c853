package app.render;

/**
 * Receives laid-out items.
 */
public interface Sink {
}
