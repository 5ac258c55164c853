/*
 * Base of the gradient brushes: it passes the kind on to Paint and holds the stops that subclasses
 * recolour through transform.
 */
package pdf;

/**
 * Base of the gradient brushes: the brush kind and its colour stops.
 */
public abstract class GradientBrushBase extends Paint {
    public GradientStop[] stops;

    public GradientBrushBase(int kind) {
        super(kind);
    }

    /**
     * Maps every colour of the brush through transform.
     */
    public abstract void transform(ColorTransform transform);
}
