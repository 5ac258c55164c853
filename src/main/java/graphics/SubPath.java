/*
 * Stores points as a flat x, y array. transform maps them in place, and copy clones the array so
 * edits to one figure never reach the other.
 */
package graphics;

import pdf.Bounds;
import pdf.Transform;

/**
 * One figure of a path: a polyline of points, x and y in turn, closed or open.
 */
public final class SubPath {
    public float[] points;
    public boolean closed;

    public SubPath(float[] points, boolean closed) {
        this.points = points;
        this.closed = closed;
    }

    public static SubPath fromRect(Bounds rect) {
        // Runs from (x, y) to the right edge, down to the bottom, back to x, then closes.
        return new SubPath(new float[] {rect.x, rect.y, rect.getRight(), rect.y, rect.getRight(), rect.getBottom(), rect.x, rect.getBottom()}, true);
    }

    public SubPath copy() {
        return new SubPath(this.points.clone(), this.closed);
    }

    public void transform(Transform transform) {
        for (int i = 0; i + 1 < this.points.length; i += 2) {
            float x = this.points[i];
            // Both coordinates are read before writing, since mapY needs the original x as well as
            // y.
            float y = this.points[i + 1];
            this.points[i] = transform.mapX(x, y);
            this.points[i + 1] = transform.mapY(x, y);
        }
    }
}
