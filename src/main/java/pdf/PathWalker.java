/*
 * Base for walkers that carry an integer mode fixed at construction and act on a RenderContext
 * through onVisit.
 */
package pdf;

import app.render.RenderContext;

/**
 * Walks the paths of a render context; onVisit is called as the walker joins a context.
 */
public abstract class PathWalker {
    public final int mode;

    public PathWalker(int mode) {
        this.mode = mode;
    }

    public abstract void onVisit(RenderContext context);
}
