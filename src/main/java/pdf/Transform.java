package pdf;

/**
 * A transform built up step by step, starting from the identity.
 */
public final class Transform extends Affine {
    public final Transform copy() {
        Transform copy = new Transform();
        copy.set(this);
        return copy;
    }

    public final void translate(float dx, float dy) {
        translate(dx, dy, 0);
    }
}
