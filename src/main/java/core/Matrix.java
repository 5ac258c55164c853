/*
 * Mutable affine transform whose combining methods rewrite this object in place, so callers copy
 * first when the original must survive. concat, multiply, rotate and setScale all lead to set,
 * which composes two matrices as first, then.
 */
package core;

/**
 * A 2D affine transform [a b c d e f], mapping (x, y) to (a*x + c*y + e, b*x + d*y + f), as PDF
 * writes it.
 */
public class Matrix {
    public float a = 1;
    public float b;
    public float c;
    public float d = 1;
    public float e;
    public float f;

    public Matrix() {
    }

    public Matrix(float a, float b, float c, float d, float e, float f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    public Matrix copy() {
        return new Matrix(this.a, this.b, this.c, this.d, this.e, this.f);
    }

    public boolean isIdentity() {
        // Exact float comparison, so a value that is off only by rounding counts as not identity.
        return this.a == 1 && this.b == 0 && this.c == 0 && this.d == 1 && this.e == 0 && this.f == 0;
    }

    /**
     * Rotates by degrees about the origin: after this transform when order is 1, else before it.
     */
    public void rotate(float degrees, int order) {
        double radians = Math.toRadians(degrees);
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        // Puts cos on the diagonal and sin and -sin off it; 90 degrees maps (1, 0) to (0, 1),
        // apart from the float rounding of cos 90.
        concat(order, new Matrix(cos, sin, -sin, cos, 0, 0));
    }

    /**
     * Scales by sx and sy, as a step applied first.
     */
    public void setScale(float sx, float sy) {
        // Order 0 puts the scale before this matrix, so points are scaled in their own space
        // before the existing transform applies.
        concat(0, new Matrix(sx, 0, 0, sy, 0, 0));
    }

    /**
     * Makes this matrix apply other after itself.
     */
    public void multiply(Matrix other) {
        set(this, other);
    }

    /**
     * Order 0 puts other before this matrix, order 1 after it.
     */
    public void concat(int order, Matrix other) {
        // Any order other than 0 counts as after.
        if (order == 0) {
            set(other, this);
        } else {
            set(this, other);
        }
    }

    /**
     * All six results go to locals before any field is written, because first or then may be this
     * object and an early write would spoil the later terms. Example: first a translation with
     * e=5, then a scale of 2, gives a=2 and e=10, so x=0 maps to 10.
     */
    private void set(Matrix first, Matrix then) {
        float na = first.a * then.a + first.b * then.c;
        float nb = first.a * then.b + first.b * then.d;
        float nc = first.c * then.a + first.d * then.c;
        float nd = first.c * then.b + first.d * then.d;
        float ne = first.e * then.a + first.f * then.c + then.e;
        float nf = first.e * then.b + first.f * then.d + then.f;
        this.a = na;
        this.b = nb;
        this.c = nc;
        this.d = nd;
        this.e = ne;
        this.f = nf;
    }
}
