package pdf;

/**
 * An affine transform [a b; c d; e f] of row vectors: a point (x, y) goes to (a x + c y + e,
 * b x + d y + f). It is built up by steps; a step goes in front of the matrix (applied first)
 * unless order is 1, which appends it.
 */
public class TransformMatrix {
    public float a;
    public float b;
    public float c;
    public float d;
    public float e;
    public float f;

    public TransformMatrix() {
        this(1, 0, 0, 1, 0, 0);
    }

    public TransformMatrix(float a, float b, float c, float d, float e, float f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    public final void translate(float dx, float dy, int order) {
        add(new Matrix(1, 0, 0, 1, dx, dy), order);
    }

    /**
     * Scales before this transform, as a step applied first.
     */
    public void scale(float sx, float sy) {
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

    public final void add(TransformMatrix step, int order) {
        set(order == 1 ? Calculator.multiply(this, step) : Calculator.multiply(step, this));
    }

    public final void set(TransformMatrix m) {
        this.a = m.a;
        this.b = m.b;
        this.c = m.c;
        this.d = m.d;
        this.e = m.e;
        this.f = m.f;
    }
}
