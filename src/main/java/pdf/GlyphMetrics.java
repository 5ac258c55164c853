/*
 * Holds the advances of a glyph run and scales their sum by the font size over the units per em.
 */
package pdf;

/**
 * Advance widths of a run of glyphs in font units, with the font size that scales them.
 */
public final class GlyphMetrics {
    public int[] advances = new int[0];
    public double fontSize;
    public int unitsPerEm = 1000;
    /**
     * The rounded width once measured; -1 until then.
     */
    public int cachedWidth = -1;

    /**
     * The sum of the advances in the units of the font size: advances 500 and 250 at size 12 with
     * 1000 units per em give 9.
     */
    public final double computeWidth() {
        // A long sum keeps many large advances from overflowing.
        long sum = 0;
        for (int advance : this.advances) {
            sum += advance;
        }
        // A zero units per em gives infinity or NaN.
        return sum * this.fontSize / this.unitsPerEm;
    }
}
