/*
 * Wraps a core.Matrix as a transform step that either combines it with a given matrix or applies
 * it to a drawing context's current matrix.
 */
package pdf;

/**
 * A transform step that applies a matrix.
 */
public final class MatrixStep extends TransformBase {
    public final Matrix matrix;

    public MatrixStep(core.Matrix m) {
        // Copies the six coefficients, so later changes to m do not reach this step.
        this.matrix = new Matrix(m.a, m.b, m.c, m.d, m.e, m.f);
    }

    @Override
    public final Matrix transform(Matrix input) {
        return Calculator.multiply(input, this.matrix);
    }

    @Override
    public final void applyTo(DrawingContext context) {
        // Changes the context's matrix in place rather than replacing it.
        context.currentMatrix().concatenate(this.matrix);
    }
}
