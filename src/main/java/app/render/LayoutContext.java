/*
 * Bundles what one layout run needs. The target, mode and measure-only switch are fixed at
 * construction. The stores for reflow state, fit results, diagram item order and diagram styles
 * are created with each context and never replaced, so everything laid out through one context
 * shares them.
 */
package app.render;

import java.util.ArrayList;
import pdf.RenderTarget;

/**
 * The target and layout mode that one rendering lays pages out for.
 */
public final class LayoutContext {
    public final RenderTarget target;
    public final int mode;
    public final boolean measureOnly;
    /** The reflow states of the layout nodes being laid out. */
    public final ReflowStack tracker = new ReflowStack();
    /** Whether diagram text fits, by fit key. */
    public final AutoFitCache fitCache = new AutoFitCache(this);
    /** The diagram items in the order they are laid out. */
    public final ArrayList<DiagramItem> order = new ArrayList<>();
    public final DiagramStyles styles = new DiagramStyles();
    /** What the shapes are drawn with. */
    public Object renderer;
    /** The rendering the layout is part of; its host is a document.Host. */
    public context.RenderContext session;

    /**
     * Field initializers run before this body, so the AutoFitCache is handed this context while
     * target, mode and measureOnly still hold their defaults.
     */
    public LayoutContext(RenderTarget target, int mode, boolean measureOnly) {
        this.target = target;
        this.mode = mode;
        this.measureOnly = measureOnly;
    }
}
