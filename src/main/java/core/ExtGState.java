/*
 * Holds one graphics state's values. Both alphas start at 1, fully opaque, and softMask stays null
 * until a form is assigned.
 */
package core;

import app.render.RenderContext;

/**
 * A named PDF graphics state resource: fill and stroke alpha and a soft mask.
 */
public final class ExtGState {
    public final RenderContext context;
    public final String name;
    public float fillAlpha = 1.0F;
    public float strokeAlpha = 1.0F;
    public FormObject softMask;

    public ExtGState(RenderContext context, String name) {
        this.context = context;
        this.name = name;
    }
}
