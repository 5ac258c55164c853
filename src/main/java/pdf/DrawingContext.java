/*
 * Returns the same Matrix object on every call. It starts as the identity, so whatever is done
 * through currentMatrix stays with this context.
 */
package pdf;

/**
 * A drawing context with its current transform matrix.
 */
public final class DrawingContext {
    private final Matrix matrix = new Matrix(1, 0, 0, 1, 0, 0);

    public final Matrix currentMatrix() {
        return this.matrix;
    }
}
