package pdf;

/**
 * A point of a simple glyph: its deltas from the previous point, its position, whether it lies on
 * the curve and whether it ends a contour.
 */
public final class GlyphPoint {
    public final int deltaX;
    public final int deltaY;
    public final short x;
    public final short y;
    public final boolean onCurve;
    public final boolean endOfContour;

    public GlyphPoint(int deltaX, int deltaY, short x, short y, boolean onCurve, boolean endOfContour) {
        this.deltaX = deltaX;
        this.deltaY = deltaY;
        this.x = x;
        this.y = y;
        this.onCurve = onCurve;
        this.endOfContour = endOfContour;
    }
}
