package pdf;

/**
 * Base of the brushes: kind 0 is a solid colour, 1 a bitmap, 2 an image, 3 a linear and 4 a path
 * gradient.
 */
public abstract class Paint {
    public final int kind;
    /**
     * How the brush is placed; null until asked for, which is the identity.
     */
    public Matrix transform;

    public Paint(int kind) {
        this.kind = kind;
    }

    public final Matrix getTransform() {
        if (this.transform == null) {
            this.transform = new Matrix(1, 0, 0, 1, 0, 0);
        }
        return this.transform;
    }
}
