/*
 * Immutable record of a glyph index with its horizontal and vertical advances.
 */
package pdf;

/**
 * A glyph's index and its advance width and height.
 */
public final class GlyphMetric {
    public final int index;
    public final int advanceWidth;
    public final int advanceHeight;

    public GlyphMetric(int index, int advanceWidth, int advanceHeight) {
        this.index = index;
        this.advanceWidth = advanceWidth;
        this.advanceHeight = advanceHeight;
    }
}
