package app.render;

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

    public LayoutContext(RenderTarget target, int mode, boolean measureOnly) {
        this.target = target;
        this.mode = mode;
        this.measureOnly = measureOnly;
    }
}
