/*
 * Pattern resource that paints through a shading; unlike the base class it can report a soft mask,
 * which is set after construction.
 */
package core;

import app.render.RenderContext;

/**
 * A pattern painting a gradient through a shading, with a soft mask for its transparency.
 */
public final class ShadingPattern extends PatternResource {
    public Shading shading;
    public FormObject softMask;

    public ShadingPattern(RenderContext context, String name) {
        super(context, name);
    }

    @Override
    public FormObject getSoftMask() {
        // Null until a soft mask is assigned, the same as the base default.
        return this.softMask;
    }
}
