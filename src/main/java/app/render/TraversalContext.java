/*
 * Wraps a container for a walk over boxes; NONE wraps null, meaning there is no container to
 * filter against.
 */
package app.render;

/**
 * What a walk over a container's boxes filters them against: the container walked, or none.
 */
public final class TraversalContext {
    public static final TraversalContext NONE = new TraversalContext(null);

    public final WidgetBase container;

    public TraversalContext(WidgetBase container) {
        this.container = container;
    }
}
