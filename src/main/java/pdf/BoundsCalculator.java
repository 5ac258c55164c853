/*
 * Computes the axis-aligned box of a glyph shape's contour points after its full transform,
 * optionally grown by half the stroke width and rounded outwards. Any other kind of shape gives
 * EMPTY.
 */
package pdf;

/**
 * Measures the bounds of drawn targets after their transforms.
 */
public final class BoundsCalculator {
    /**
     * Adds half the stroke width on every side.
     */
    public final boolean withStroke;
    /**
     * Rounds the bounds out to whole units.
     */
    public final boolean rounded;

    public BoundsCalculator(boolean withStroke, boolean rounded) {
        this.withStroke = withStroke;
        this.rounded = rounded;
    }

    /**
     * Empty for a target with no points.
     */
    public final Bounds measure(RenderTarget target) {
        if (!(target.shape instanceof GlyphShape)) {
            return Bounds.EMPTY;
        }
        // Each point goes through the affine map x' = a x + c y + e, y' = b x + d y + f.
        Matrix m = target.shape.fullTransform();
        float minX = Float.MAX_VALUE;
        float minY = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        float maxY = -Float.MAX_VALUE;
        for (float[] contour : ((GlyphShape) target.shape).contours) {
            // Contours are flat x, y pairs; a trailing odd value has no partner and is skipped.
            for (int i = 0; i + 1 < contour.length; i += 2) {
                float x = m.a * contour[i] + m.c * contour[i + 1] + m.e;
                float y = m.b * contour[i] + m.d * contour[i + 1] + m.f;
                minX = Math.min(minX, x);
                minY = Math.min(minY, y);
                maxX = Math.max(maxX, x);
                maxY = Math.max(maxY, y);
            }
        }
        // A min still above its max means no point was seen.
        if (minX > maxX) {
            return Bounds.EMPTY;
        }
        if (this.withStroke && target.stroke != null) {
            float half = target.stroke.width / 2;
            minX -= half;
            minY -= half;
            maxX += half;
            maxY += half;
        }
        if (this.rounded) {
            minX = (float) Math.floor(minX);
            minY = (float) Math.floor(minY);
            maxX = (float) Math.ceil(maxX);
            // Rounding always goes outward, so 1.2 to 3.7 becomes 1 to 4, width 3, and the box
            // never shrinks.
            maxY = (float) Math.ceil(maxY);
        }
        return new Bounds(minX, minY, maxX - minX, maxY - minY);
    }
}
