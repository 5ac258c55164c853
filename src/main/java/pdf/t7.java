package pdf;

/**
 * An affine transform of points: x' = a x + c y + e, y' = b x + d y + f.
 */
public final class t7 {
    public float a = 1;
    public float b;
    public float c;
    public float d = 1;
    public float e;
    public float f;

    /** Moves the result by dx, dy. */
    public void d(float dx, float dy) {
        e += dx;
        f += dy;
    }

    /** Transforms the first count packed points in place. */
    public void F(long[] points, int count) {
        for (int i = 0; i < count; i++) {
            float x = Float.intBitsToFloat((int) points[i]);
            float y = MapUtil.getY(points[i]);
            points[i] = MapUtil.pack(a * x + c * y + e, b * x + d * y + f);
        }
    }
}
