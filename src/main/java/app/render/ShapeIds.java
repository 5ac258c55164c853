/*
 * Builds VML shape ids from a shape's numeric id.
 */
package app.render;

/**
 * The ids VML gives shapes.
 */
public final class ShapeIds {
    private ShapeIds() {
    }

    /**
     * "_x0000_s" and the shape id, as Word names shapes that have no name.
     */
    public static String getShapeId(Shape shape) {
        // For a shape id of 1025, the result is "_x0000_s1025".
        return "_x0000_s" + shape.getShapeId();
    }
}
