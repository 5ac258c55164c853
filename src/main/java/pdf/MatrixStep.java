package pdf;

/**
 * A transform step that applies a matrix.
 */
public final class MatrixStep extends TransformBase {
    public final Matrix matrix;

    public MatrixStep(Matrix matrix) {
        this.matrix = matrix;
    }

    @Override
    public final Matrix transform(Matrix input) {
        return Calculator.multiply(input, this.matrix);
    }

    @Override
    public final void applyTo(DrawingContext context) {
        context.currentMatrix().concatenate(this.matrix);
    }
}
