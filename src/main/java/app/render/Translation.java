/*
 * A transform step that multiplies by its matrix: transform returns input times matrix through
 * Calculator, and applyTo concatenates the same matrix onto the context's current matrix.
 */
package app.render;

import pdf.Calculator;
import pdf.DrawingContext;
import pdf.Matrix;
import pdf.TransformBase;

/**
 * A shift of a shape made after its transform; anchor is the x the shift was measured from.
 */
public final class Translation extends TransformBase {
    public float anchor;
    public Matrix matrix;

    @Override
    public final Matrix transform(Matrix input) {
        return Calculator.multiply(input, this.matrix);
    }

    @Override
    public final void applyTo(DrawingContext context) {
        context.currentMatrix().concatenate(this.matrix);
    }
}
