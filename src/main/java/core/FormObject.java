/*
 * Holds the parts of a form or function object. context and function are fixed at construction,
 * while shading, bounds and content are set afterwards.
 */
package core;

import app.render.RenderContext;
import pdf.ByteSink;

/**
 * A PDF form or function object: a colour function, or a form with a shading, bounds and its
 * own content (as a soft mask is).
 */
public final class FormObject {
    public final RenderContext context;
    public final ColorFunction function;
    public Shading shading;
    public Object bounds;
    public ByteSink content;

    public FormObject(RenderContext context) {
        // A form without a colour function passes null for it.
        this(context, null);
    }

    public FormObject(RenderContext context, ColorFunction function) {
        this.context = context;
        this.function = function;
    }
}
