/*
 * Joins polylines end to end without repeating the shared point.
 */
package pdf;

/**
 * Polyline helpers.
 */
public abstract class ShapeUtil {
    /**
     * Drops shape's first point when it repeats the last point of previous, so that appending
     * shape to previous does not double it.
     */
    public static void alignEndpoints(Shape2 shape, Shape2 previous) {
        // Nothing happens when either polyline is empty or when the points differ as
        // BitUtil.samePoint compares them.
        if (shape.points.count > 0 && previous.points.count > 0
                && BitUtil.samePoint(shape.points.get(0), previous.points.get(previous.points.count - 1))) {
            shape.points.remove(0);
        }
    }
}
