/*
 * One immutable type serves two records, either a simple glyph point or a VDMX entry. Each
 * constructor sets the other record's fields to zero or false, so a reader must know which kind it
 * holds.
 */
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
    /** As a VDMX entry: the pixel height and the largest and smallest y at that height. */
    public final short height;
    public final short upper;
    public final short lower;

    public GlyphPoint(int deltaX, int deltaY, short x, short y, boolean onCurve, boolean endOfContour) {
        this.deltaX = deltaX;
        this.deltaY = deltaY;
        this.x = x;
        this.y = y;
        this.onCurve = onCurve;
        this.endOfContour = endOfContour;
        // The VDMX fields are unused for a glyph point.
        this.height = 0;
        this.upper = 0;
        this.lower = 0;
    }

    /**
     * A VDMX entry.
     */
    public GlyphPoint(short height, short upper, short lower) {
        // The point fields are unused for a VDMX entry.
        this.deltaX = 0;
        this.deltaY = 0;
        this.x = 0;
        this.y = 0;
        this.onCurve = false;
        this.endOfContour = false;
        this.height = height;
        this.upper = upper;
        this.lower = lower;
    }
}
