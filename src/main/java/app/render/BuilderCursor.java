/*
 * Mutable position that starts at 0; reset puts it back there so the builder can start over.
 */
package app.render;

/**
 * Where the document builder puts the next content: a character position.
 */
public final class BuilderCursor {
    public int position;

    /**
     * Back to the start.
     */
    public final void reset() {
        this.position = 0;
    }
}
