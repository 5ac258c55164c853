/*
 * Immutable pair of a character code and a glyph index.
 */
package pdf;

/**
 * A character code and the glyph it shows.
 */
public final class GlyphRecord {
    public final int code;
    public final int glyph;

    public GlyphRecord(int code, int glyph) {
        this.code = code;
        this.glyph = glyph;
    }
}
