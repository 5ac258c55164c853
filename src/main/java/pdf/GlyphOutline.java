/*
 * Stores a glyph's contours as flat arrays of alternating x and y values, and can make scaled
 * copies.
 */
package pdf;

import java.util.ArrayList;

/**
 * The outline of a glyph in font units: each contour is a polygon of x, y pairs.
 */
public final class GlyphOutline {
    public final ArrayList<float[]> contours = new ArrayList<>();

    /**
     * A copy with every coordinate multiplied by factor.
     */
    public final GlyphOutline scaled(float factor) {
        GlyphOutline copy = new GlyphOutline();
        for (float[] contour : this.contours) {
            // Fresh arrays are made, so the copy shares no points with the original.
            float[] points = new float[contour.length];
            for (int i = 0; i < contour.length; i++) {
                points[i] = contour[i] * factor;
            }
            copy.contours.add(points);
        }
        return copy;
    }
}
