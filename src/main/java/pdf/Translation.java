/*
 * Applies a translation by dx and dy, either by multiplying a given matrix with a translation
 * matrix on the right or by concatenating it onto a drawing context's current matrix.
 */
package pdf;

public final class Translation extends TransformBase {
    public float dx;
    public float dy;

    @Override
    public final Matrix transform(Matrix input) {
        Translation xform = this;
        Matrix result = Calculator.multiply(input, Strings.translation(xform.dx, xform.dy));
        return result;
    }

    @Override
    public final void applyTo(DrawingContext context) {
        Translation xform = this;
        DrawingContext ctx = context;
        ctx.currentMatrix().concatenate(Strings.translation(xform.dx, xform.dy));
    }
}
