package pdf;

/**
 * An affine transform built up by steps, with the point convention of Matrix; a step goes in front
 * (applied first) unless order is 1, which appends it (applied after).
 */
public final class Transform extends Affine {
    public Transform() {
        super(1, 0, 0, 1, 0, 0);
    }

    public Transform(TransformMatrix m) {
        super(m.a, m.b, m.c, m.d, m.e, m.f);
    }

    public final Transform copy() {
        return new Transform(this);
    }

    public final void scale(float sx, float sy, int order) {
        concat(order, new Matrix(sx, 0, 0, sy, 0, 0));
    }

    public final void concat(int order, Matrix step) {
        Matrix product = order == 1 ? Calculator.multiply(this, step) : Calculator.multiply(step, this);
        this.a = product.a;
        this.b = product.b;
        this.c = product.c;
        this.d = product.d;
        this.e = product.e;
        this.f = product.f;
    }

    public final void setTranslate(float dx, float dy) {
        this.a = 1;
        this.b = 0;
        this.c = 0;
        this.d = 1;
        this.e = dx;
        this.f = dy;
    }

    public final float mapX(float x, float y) {
        return this.a * x + this.c * y + this.e;
    }

    public final float mapY(float x, float y) {
        return this.b * x + this.d * y + this.f;
    }

    /**
     * The smallest rectangle that holds the mapped corners of bounds.
     */
    public final Bounds mapBounds(Bounds bounds) {
        float[] xs = {bounds.x, bounds.getRight()};
        float[] ys = {bounds.y, bounds.getBottom()};
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (float x : xs) {
            for (float y : ys) {
                float mx = mapX(x, y);
                float my = mapY(x, y);
                minX = Math.min(minX, mx);
                minY = Math.min(minY, my);
                maxX = Math.max(maxX, mx);
                maxY = Math.max(maxY, my);
            }
        }
        return new Bounds(minX, minY, maxX - minX, maxY - minY);
    }

    /**
     * The transform that undoes this one; a singular transform gives the identity.
     */
    public final Transform inverted() {
        float det = this.a * this.d - this.b * this.c;
        Transform inverse = new Transform();
        if (det != 0) {
            inverse.a = this.d / det;
            inverse.b = -this.b / det;
            inverse.c = -this.c / det;
            inverse.d = this.a / det;
            inverse.e = (this.c * this.f - this.d * this.e) / det;
            inverse.f = (this.b * this.e - this.a * this.f) / det;
        }
        return inverse;
    }

    public final android.graphics.Matrix toAndroid() {
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.setValues(new float[] {this.a, this.c, this.e, this.b, this.d, this.f, 0, 0, 1});
        return matrix;
    }
}
