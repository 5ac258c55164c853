package app.render;

/**
 * Something document content can come from.
 */
public interface ContentSource {
}
