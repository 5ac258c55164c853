/*
 * Builds shapes from glyph outlines and from bounding rectangles.
 */
package pdf;

import java.util.ArrayList;

/**
 * Makes shapes from other drawing data.
 */
public final class ShapeFactory {
    /**
     * A shape with a copy of the outline's contours, closed when close is set.
     */
    public static Shape fromOutline(GlyphOutline outline, boolean close) {
        ArrayList<float[]> contours = new ArrayList<>();
        for (float[] contour : outline.contours) {
            // Each contour is cloned, so the shape and the outline never share arrays.
            contours.add(contour.clone());
        }
        return new GlyphShape(contours, close);
    }

    /**
     * A rectangular area shape.
     */
    public static Shape fromBounds(Bounds bounds) {
        return new Region(bounds);
    }
}
