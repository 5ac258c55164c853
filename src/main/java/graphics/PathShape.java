/*
 * Holds a path and optional paints; copy rebuilds only the path, so fill and stroke stay as
 * cloneNode left them.
 */
package graphics;

import pdf.Shape;

/**
 * A path drawn with an optional fill and stroke.
 */
public final class PathShape extends Shape {
    public Path path;
    public SolidPaint fill;
    public Stroke stroke;

    public PathShape(Path path) {
        this.path = path;
    }

    /**
     * A copy with its own path, which can be changed without touching this one.
     */
    public PathShape copy() {
        PathShape copy = (PathShape) cloneNode();
        copy.path = this.path.copy();
        return copy;
    }
}
