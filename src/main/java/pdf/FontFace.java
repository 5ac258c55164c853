package pdf;

/**
 * A font: the glyphs it has and whether it is a symbol font.
 */
public abstract class FontFace {
    public GlyphSet glyphs;
    /**
     * Symbol fonts may also hold single-byte codes at 0xF000 plus the code.
     */
    public boolean symbolic;
    /**
     * Glyph advance widths by glyph.
     */
    public EntryTable metrics;
    public int unitsPerEm;
}
