/*
 * Grows one running box, as a ShapeVisitor, over the end and control points of every curve and the
 * points of every polyline it visits; fill and stroke visits add nothing. Nothing in the class
 * resets the running edges, so one collector measures one pass.
 */
package pdf;

/**
 * Collects the bounds of the points of the paths it visits; bounds stays Bounds.EMPTY until a point
 * is seen.
 */
public final class BoundsCollector implements ShapeVisitor {
    public Object bounds = Bounds.EMPTY;
    private float left = Float.POSITIVE_INFINITY;
    private float top = Float.POSITIVE_INFINITY;
    private float right = Float.NEGATIVE_INFINITY;
    private float bottom = Float.NEGATIVE_INFINITY;

    private void include(long point) {
        float x = Float.intBitsToFloat((int) point);
        float y = MapUtil.getY(point);
        this.left = Math.min(this.left, x);
        this.top = Math.min(this.top, y);
        this.right = Math.max(this.right, x);
        this.bottom = Math.max(this.bottom, y);
        // bounds is rebuilt after every point; a single point gives a zero-size box at that point.
        this.bounds = new Bounds(this.left, this.top, this.right - this.left, this.bottom - this.top);
    }

    @Override
    public final void visitFill(GeometryPath path) {
    }

    @Override
    public final boolean visitStroke(GeometryPath path) {
        return true;
    }

    /**
     * A curve counts by its end and control points, which enclose it.
     */
    @Override
    public final boolean visitImage(PathSegment segment) {
        include(segment.start);
        include(segment.control1);
        include(segment.control2);
        include(segment.end);
        return true;
    }

    @Override
    public final boolean visitText(Shape2 shape) {
        for (int i = 0; i < shape.points.count; i++) {
            include(shape.points.get(i));
        }
        return true;
    }
}
