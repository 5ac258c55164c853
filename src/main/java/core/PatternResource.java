/*
 * Base of named pattern resources; subclasses add what the pattern paints, and the brush field
 * lets a later request for an equal brush reuse it.
 */
package core;

import app.render.RenderContext;

/**
 * A named PDF pattern resource made for a brush.
 */
public abstract class PatternResource {
    public final RenderContext context;
    public final String name;
    public Brush brush;

    public PatternResource(RenderContext context, String name) {
        this.context = context;
        this.name = name;
    }

    /**
     * The pattern matrix for a brush, its own transform; a null brush gets the identity.
     */
    public static Matrix createMatrix(Brush brush, RenderContext context) {
        // The copy keeps later changes to the pattern matrix from reaching the brush's own
        // transform.
        return brush == null ? new Matrix() : brush.getTransform().copy();
    }

    /**
     * Whether this pattern paints the brush, so it can be used again for it.
     */
    public boolean matches(Brush other) {
        // A pattern with no brush never matches; otherwise the brush's own equals decides.
        return this.brush != null && this.brush.equals(other);
    }

    /**
     * The base has no soft mask; ShadingPattern overrides this.
     */
    public FormObject getSoftMask() {
        return null;
    }
}
