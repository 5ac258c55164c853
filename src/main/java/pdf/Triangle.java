package pdf;

import geometry.Vertex;

/**
 * A shaded triangle, its colour blended between its three vertices.
 */
public final class Triangle {
    public final Vertex a;
    public final Vertex b;
    public final Vertex c;

    public Triangle(Vertex a, Vertex b, Vertex c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public final Bounds getBounds() {
        float ax = Float.intBitsToFloat((int) this.a.point);
        float bx = Float.intBitsToFloat((int) this.b.point);
        float cx = Float.intBitsToFloat((int) this.c.point);
        float ay = MapUtil.getY(this.a.point);
        float by = MapUtil.getY(this.b.point);
        float cy = MapUtil.getY(this.c.point);
        float left = Math.min(ax, Math.min(bx, cx));
        float top = Math.min(ay, Math.min(by, cy));
        return new Bounds(left, top, Math.max(ax, Math.max(bx, cx)) - left, Math.max(ay, Math.max(by, cy)) - top);
    }
}
