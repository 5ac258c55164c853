/*
 * Holds the handlers one reader tries for a control word; mode is fixed at construction.
 */
package app.render;

/**
 * The handlers a body reader tries a control word with, in turn, after the handler of the
 * current destination.
 */
public final class HandlerSet {
    public final int mode;
    public RtfHandler current;
    public RtfHandler paragraphHandler;
    public RtfHandler controlWordHandler;
    public TableHandler tableControl;
    public RtfHandler cellHandler;
    public RtfHandler listHandler;
    public RtfHandler sectionHandler;
    public RtfHandler controlHandler2;

    public HandlerSet(int mode) {
        this.mode = mode;
    }

    /**
     * Whether handler takes the word; the current handler, which was asked first, is not asked
     * again.
     */
    public final boolean tryHandle(RtfHandler handler, RtfToken token) {
        // Comparing against current keeps a handler stored in two slots from being asked the same
        // word twice. A null slot gives false.
        return handler != null && handler != this.current && handler.dispatch(token);
    }

    public final boolean tryHandle(TableHandler handler, RtfToken token) {
        // A null table handler gives false; otherwise its answer is returned as it stands.
        return handler != null && handler.handle(token);
    }
}
