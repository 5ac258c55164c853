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
    public FontHeights heights;
    public int capHeight;
    /**
     * Style flags: 1 bold, 2 italic.
     */
    public int flags;
    public float italicAngle;
    public int xMin;
    public int yMin;
    public int xMax;
    public int yMax;
    /**
     * Whether the outlines are CFF rather than TrueType.
     */
    public boolean isCid;
    public String familyName;
    /**
     * The style of the face: 1 bold, 2 italic.
     */
    public int style;
    /**
     * The font file.
     */
    public DataSource data;
    /**
     * Set for a face that stands in for a font that was not found.
     */
    public boolean isFallback;
}
