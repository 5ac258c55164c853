/*
 * Immutable pair of a character code and its glyph index.
 */
package pdf;

/**
 * A character code and the glyph that shows it.
 */
public final class GlyphMapping {
    public final int charCode;
    public final int glyphIndex;

    public GlyphMapping(int charCode, int glyphIndex) {
        this.charCode = charCode;
        this.glyphIndex = glyphIndex;
    }
}
