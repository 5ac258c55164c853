package pdf;

/**
 * A matrix built up by steps; a step goes in front of the matrix (applied first) unless order is
 * 1, which appends it.
 */
public final class TransformMatrix extends Matrix {
    public TransformMatrix() {
        super(1, 0, 0, 1, 0, 0);
    }

    public final void translate(float dx, float dy, int order) {
        add(new Matrix(1, 0, 0, 1, dx, dy), order);
    }

    public final void scale(float sx, float sy) {
        add(new Matrix(sx, 0, 0, sy, 0, 0), 0);
    }

    /**
     * Rotates by degrees about the packed point center (x in the low 32 bits).
     */
    public final void rotate(long center, float degrees) {
        float x = Float.intBitsToFloat((int) center);
        float y = MapUtil.getY(center);
        double radians = Math.toRadians(degrees);
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        translate(x, y, 0);
        add(new Matrix(cos, sin, -sin, cos, 0, 0), 0);
        translate(-x, -y, 0);
    }

    private void add(Matrix step, int order) {
        if (order == 1) {
            Matrix product = Calculator.multiply(this, step);
            this.a = product.a;
            this.b = product.b;
            this.c = product.c;
            this.d = product.d;
            this.e = product.e;
            this.f = product.f;
        } else {
            concatenate(step);
        }
    }
}
