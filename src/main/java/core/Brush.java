/*
 * The base paint type, with its kind fixed at construction. Each brush gets its own Matrix, which
 * stays mutable through the public field.
 */
package core;

/**
 * A fill or stroke paint; type 0 is solid, 1 hatch, 2 texture, 3 linear gradient, 4 path
 * gradient.
 */
public class Brush {
    public final int type;
    public Matrix transform = new Matrix();

    public Brush(int type) {
        this.type = type;
    }

    /**
     * The brush's own transform, from brush space to user space.
     */
    public final Matrix getTransform() {
        return this.transform;
    }
}
