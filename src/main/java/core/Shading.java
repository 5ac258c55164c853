/*
 * Immutable description of a shading resource that holds the references it is given at
 * construction and has no behaviour of its own.
 */
package core;

import app.render.RenderContext;

/**
 * A PDF axial shading: a colour function laid from start to end (packed points) in a colour
 * space, placed by matrix.
 */
public final class Shading {
    public final RenderContext context;
    public final FormObject function;
    public final long start;
    public final long end;
    public final ColorSpace colorSpace;
    public final Matrix matrix;

    public Shading(RenderContext context, FormObject function, long start, long end, ColorSpace colorSpace, Matrix matrix) {
        this.context = context;
        this.function = function;
        this.start = start;
        this.end = end;
        this.colorSpace = colorSpace;
        this.matrix = matrix;
    }
}
