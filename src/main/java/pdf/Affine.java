/*
 * Extends Matrix with inversion, rectangle mapping and translation; the code here maps a point as
 * x' = a x + c y + e and y' = b x + d y + f.
 */
package pdf;

/**
 * An affine transform that maps rectangles and can be inverted.
 */
public class Affine extends Matrix {
    public Affine() {
    }

    public Affine(float a, float b, float c, float d, float e, float f) {
        super(a, b, c, d, e, f);
    }

    /**
     * The transform that undoes this one; a transform that cannot be undone gives the identity.
     */
    public final Affine inverse() {
        // det is zero when the transform flattens the plane onto a line or a point; the identity
        // is returned then.
        float det = this.a * this.d - this.b * this.c;
        if (det == 0f) {
            return new Affine(1, 0, 0, 1, 0, 0);
        }
        // The standard 2x3 inverse; e.g. a = d = 2 and e = 10 give a = d = 0.5 and e = -5, so x =
        // 10 maps back to 0.
        return new Affine(this.d / det, -this.b / det, -this.c / det, this.a / det,
                (this.c * this.f - this.d * this.e) / det, (this.b * this.e - this.a * this.f) / det);
    }

    /**
     * The smallest rectangle holding the four mapped corners.
     */
    public final Bounds apply(Bounds bounds) {
        float[] xs = new float[4];
        float[] ys = new float[4];
        // Bit 0 of i picks left or right and bit 1 picks top or bottom, so all four corners are
        // covered.
        for (int i = 0; i < 4; i++) {
            float x = (i & 1) == 0 ? bounds.x : bounds.getRight();
            float y = (i & 2) == 0 ? bounds.y : bounds.getBottom();
            xs[i] = this.a * x + this.c * y + this.e;
            ys[i] = this.b * x + this.d * y + this.f;
        }
        // Under rotation any corner can be an extreme; e.g. x' = -y, y' = x maps (0, 0, 4, 2) to
        // left -2, top 0, width 2, height 4.
        float left = Math.min(Math.min(xs[0], xs[1]), Math.min(xs[2], xs[3]));
        float top = Math.min(Math.min(ys[0], ys[1]), Math.min(ys[2], ys[3]));
        float right = Math.max(Math.max(xs[0], xs[1]), Math.max(xs[2], xs[3]));
        float bottom = Math.max(Math.max(ys[0], ys[1]), Math.max(ys[2], ys[3]));
        return new Bounds(left, top, right - left, bottom - top);
    }

    /**
     * Moves by (dx, dy): after the transform when order is 1, else before it.
     */
    public final void moveTo(float dx, float dy, int order) {
        // Order 1 changes only the translation terms, so every mapped point moves by exactly (dx,
        // dy) whatever the scale; e.g. with scale 2 and dx 3, e grows by 3.
        if (order == 1) {
            this.e += dx;
            this.f += dy;
        } else {
            // Other orders combine a pure translation matrix through Matrix.concatenate.
            concatenate(new Matrix(1, 0, 0, 1, dx, dy));
        }
    }
}
