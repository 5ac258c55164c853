package pdf;

/**
 * An affine transform [a b; c d; e f] of row vectors: a point (x, y) goes to (a x + c y + e,
 * b x + d y + f). It is built up by steps; a step goes in front of the matrix (applied first)
 * unless order is 1, which appends it.
 */
public class TransformMatrix extends core.Matrix {
    public TransformMatrix() {
        this(1, 0, 0, 1, 0, 0);
    }

    public TransformMatrix(float a, float b, float c, float d, float e, float f) {
        super(a, b, c, d, e, f);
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
     * Scales by sx and sy: after this transform when order is 1, else before it.
     */
    public void scale(float sx, float sy, int order) {
        add(new Matrix(sx, 0, 0, sy, 0, 0), order);
    }

    /**
     * Rotates by degrees about the packed point center, after this transform.
     */
    public void postRotate(long center, float degrees) {
        float x = Float.intBitsToFloat((int) center);
        float y = MapUtil.getY(center);
        translate(-x, -y, 1);
        rotate(degrees, 1);
        translate(x, y, 1);
    }

    /**
     * Rotates by degrees about the packed point center, before this transform.
     */
    public void preRotate(long center, float degrees) {
        rotate(center, degrees);
    }

    /**
     * Maps the first count packed points in place.
     */
    public void mapPoints(long[] points, int count) {
        for (int i = 0; i < count; i++) {
            float x = Float.intBitsToFloat((int) points[i]);
            float y = MapUtil.getY(points[i]);
            points[i] = MapUtil.pack(this.a * x + this.c * y + this.e, this.b * x + this.d * y + this.f);
        }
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

    /**
     * The packed point mapped by this transform.
     */
    public final long transform(long point) {
        long[] points = {point};
        mapPoints(points, 1);
        return points[0];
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
