/*
 * Adds PDF-style construction and concatenation on top of TransformMatrix, whose six fields hold
 * the coefficients. copy returns a Matrix, and translate is built on concatenate, so a shift takes
 * the same order as any other step applied first.
 */
package pdf;

/**
 * An affine transform [a b; c d; e f] of row vectors, as PDF writes it: a point (x, y) goes to
 * (a x + c y + e, b x + d y + f).
 */
public class Matrix extends TransformMatrix {
    /**
     * The identity.
     */
    public Matrix() {
        this(1, 0, 0, 1, 0, 0);
    }

    public Matrix(float a, float b, float c, float d, float e, float f) {
        super(a, b, c, d, e, f);
    }

    @Override
    public Matrix copy() {
        // Returns a new object, so changes to the copy leave this matrix alone.
        return new Matrix(this.a, this.b, this.c, this.d, this.e, this.f);
    }

    /**
     * Puts other in front of this matrix, as PDF's cm operator does: other is applied first.
     */
    public final void concatenate(Matrix other) {
        add(other, 0);
    }

    /**
     * Shifts before this transform, as a step applied first.
     */
    public final void translate(float dx, float dy) {
        concatenate(new Matrix(1, 0, 0, 1, dx, dy));
    }
}
