/*
 * A drawable shape made of an outline that is always present, an optional stroke brush and an
 * optional fill paint.
 */
package pdf;

/**
 * A shape as drawn: its outline, the brush its outline is stroked with and the paint it is filled
 * with (null for none).
 */
public final class ShadingPattern extends Shape {
    public final ShapeOutline shape = new ShapeOutline();
    /**
     * Null when the outline is not stroked.
     */
    public ShadingBrush stroke;
    public Paint fill;
}
