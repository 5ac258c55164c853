package pdf;

/**
 * A 2D affine transform mapping (x, y) to (a x + c y + e, b x + d y + f).
 */
public final class Transform2D {
    public float a = 1f;
    public float b;
    public float c;
    public float d = 1f;
    public float e;
    public float f;

    public Transform2D() {
    }

    public Transform2D(float a, float b, float c, float d, float e, float f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    /**
     * Makes this the product of this and other, so other applies to points first, as in a list of
     * SVG transform functions.
     */
    public final void multiply(Transform2D other) {
        float a = this.a * other.a + this.c * other.b;
        float b = this.b * other.a + this.d * other.b;
        float c = this.a * other.c + this.c * other.d;
        float d = this.b * other.c + this.d * other.d;
        this.e += this.a * other.e + this.c * other.f;
        this.f += this.b * other.e + this.d * other.f;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public final void translate(float x, float y) {
        multiply(new Transform2D(1f, 0f, 0f, 1f, x, y));
    }

    public final void scale(float x, float y) {
        multiply(new Transform2D(x, 0f, 0f, y, 0f, 0f));
    }

    public final void rotate(float degrees) {
        double radians = Math.toRadians(degrees);
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        multiply(new Transform2D(cos, sin, -sin, cos, 0f, 0f));
    }
}
