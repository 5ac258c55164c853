package pdf;

/**
 * An affine transform [a b; c d; e f] of row vectors, as PDF writes it: a point (x, y) goes to
 * (a x + c y + e, b x + d y + f).
 */
public class Matrix {
    public float a;
    public float b;
    public float c;
    public float d;
    public float e;
    public float f;

    /**
     * The identity.
     */
    public Matrix() {
        this(1, 0, 0, 1, 0, 0);
    }

    public Matrix(float a, float b, float c, float d, float e, float f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    /**
     * Puts other in front of this matrix, as PDF's cm operator does: other is applied first.
     */
    public final void concatenate(Matrix other) {
        Matrix product = Calculator.multiply(other, this);
        this.a = product.a;
        this.b = product.b;
        this.c = product.c;
        this.d = product.d;
        this.e = product.e;
        this.f = product.f;
    }

    /**
     * Scales before this transform, as a step applied first.
     */
    public void scale(float sx, float sy) {
        concatenate(new Matrix(sx, 0, 0, sy, 0, 0));
    }

    /**
     * Shifts before this transform, as a step applied first.
     */
    public final void translate(float dx, float dy) {
        concatenate(new Matrix(1, 0, 0, 1, dx, dy));
    }
}
