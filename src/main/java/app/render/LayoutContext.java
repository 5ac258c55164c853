package app.render;

import pdf.RenderTarget;

/**
 * The target and layout mode that one rendering lays pages out for.
 */
public final class LayoutContext {
    public final RenderTarget target;
    public final int mode;
    public final boolean measureOnly;

    public LayoutContext(RenderTarget target, int mode, boolean measureOnly) {
        this.target = target;
        this.mode = mode;
        this.measureOnly = measureOnly;
    }
}
