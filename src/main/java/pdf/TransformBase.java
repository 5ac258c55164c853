package pdf;

/**
 * A transform step that acts on a matrix or on a drawing context's current matrix.
 */
public abstract class TransformBase {
    public abstract Matrix transform(Matrix input);

    public abstract void applyTo(DrawingContext context);

    /**
     * Whether the step leaves every point where it is.
     */
    public final boolean isIdentity() {
        Matrix m = transform(new Matrix(1, 0, 0, 1, 0, 0));
        return m.a == 1 && m.b == 0 && m.c == 0 && m.d == 1 && m.e == 0 && m.f == 0;
    }

    /**
     * Maps a packed point (x as float bits in the low 32 bits).
     */
    public final long apply(long point) {
        Matrix m = transform(new Matrix(1, 0, 0, 1, 0, 0));
        float x = Float.intBitsToFloat((int) point);
        float y = MapUtil.getY(point);
        return MapUtil.pack(m.a * x + m.c * y + m.e, m.b * x + m.d * y + m.f);
    }
}
