/*
 * Turns a glyph outline into a path by copying its contours and, for a standalone path, flipping
 * y.
 */
package pdf;

/**
 * Glyph outlines as paths.
 */
public final class GlyphPaths {
    private GlyphPaths() {
    }

    /**
     * The outline as a path; for a standalone path the y axis is turned to point down, as
     * drawing coordinates go, while SVG font glyphs keep the font's upward y. No outline gives an
     * empty path.
     */
    public static GlyphOutline toPath(GlyphOutline outline, boolean standalone) {
        GlyphOutline path = new GlyphOutline();
        if (outline == null) {
            return path;
        }
        for (float[] contour : outline.contours) {
            // The contour is cloned so the source outline is never changed.
            float[] points = contour.clone();
            if (standalone) {
                // Odd indices hold y, so the point (10, 700) becomes (10, -700).
                for (int i = 1; i < points.length; i += 2) {
                    points[i] = -points[i];
                }
            }
            path.contours.add(points);
        }
        return path;
    }
}
