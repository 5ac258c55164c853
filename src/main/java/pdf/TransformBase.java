package pdf;

/**
 * A transform step that acts on a matrix or on a drawing context's current matrix.
 */
public abstract class TransformBase {
    public abstract Matrix transform(Matrix input);

    public abstract void applyTo(DrawingContext context);
}
