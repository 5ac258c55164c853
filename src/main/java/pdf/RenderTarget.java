/*
 * The base of drawn shapes and of devices. Shape and stroke are fixed at construction, while fill
 * and owner may be set later.
 */
package pdf;

/**
 * A shape as it is drawn: with its stroke and fill, in the resources that own it. Also the
 * device that pages are rendered on.
 */
public class RenderTarget {
    public final Shape shape;
    /**
     * Null for no outline.
     */
    public final LineStyle stroke;
    public ColorFill fill;
    public Resources owner;

    /**
     * A device that pages are rendered on, which draws no shape of its own.
     */
    public RenderTarget() {
        this(null, null);
    }

    public RenderTarget(Shape shape, LineStyle stroke) {
        this.shape = shape;
        this.stroke = stroke;
    }

    /**
     * Applies m after the shape's transform.
     */
    public final void transform(Matrix m) {
        // Delegates to the shape, so it needs a target built with one; the no-argument form has
        // none.
        this.shape.transform(m);
    }
}
