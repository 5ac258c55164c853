package pdf;

/**
 * The outline of a drawn shape.
 */
public final class ShapeOutline {
    public GeometryPath path = new GeometryPath(0);
}
