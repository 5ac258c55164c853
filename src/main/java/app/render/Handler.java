package app.render;

/**
 * Reads one element of a document body.
 */
public interface Handler {
    /**
     * Returns whether the element was read.
     */
    boolean handle(ContentContext context);
}
