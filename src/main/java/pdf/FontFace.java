/*
 * Gathers a font's data in mutable fields that readers fill and writers read; nothing is checked,
 * so each field holds whatever was set last. FontMetrics.scale divides by unitsPerEm, and
 * FontWriterBase.getGlyphs yields an empty map while outlines is null.
 */
package pdf;

/**
 * A font: the glyphs it has and whether it is a symbol font.
 */
public class FontFace {
    public GlyphTable glyphs;
    /**
     * Symbol fonts may also hold single-byte codes at 0xF000 plus the code.
     */
    public boolean symbolic;
    /**
     * Glyph advance widths by glyph.
     */
    public common.FontMetrics metrics;
    /**
     * Must be nonzero: FontMetrics.scale divides by it as a float, and zero would give an infinite
     * quotient; with 1000 units, widths pass through unchanged.
     */
    public int unitsPerEm;
    /** The advance a glyph takes when the font gives it none. */
    public int advanceWidth;
    /** The outlines of the glyphs, when they have been read. */
    public GlyphCollection outlines;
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
    public boolean isCff;
    /** Whether the font is one of a TrueType collection. */
    public boolean isCollection;
    /** For CID fonts, glyph id to CID. */
    public ImageList cidMap;
    public String familyName;
    public String fullName;
    public String postScriptName;
    /** The face's name as the font source lists it, by which it is picked from a collection. */
    public String baseName;
    public String faceIndex;
    public FontSource source;
    /** Whether only the glyphs used are to be written. */
    public boolean subsetNeeded;
    public int metricsFlags;
    /** Ascent, descent and line height from the typographic values, and from the Windows ones. */
    public common.IntTriple typoMetrics;
    public common.IntTriple winMetrics;
    public boolean useTypoMetrics;
    public int subscriptYOffset;
    public int superscriptYOffset;
    public int styleFlags;
    public int avgCharWidth;
    public boolean isSymbolic;
    /** Symbol fonts whose private-use codes are also mapped to Unicode. */
    public boolean isSymbolMapped;
    public boolean isDingbats;
    public boolean isExtendedDingbats;
    public UnicodeRange unicodeRange;
    public boolean isCjk;
    /** A CJK font whose ideographic full stop is narrower than the em. */
    public boolean hasNarrowIdeographicStop;
    public boolean isKnownFamily;
    /** Embedding allows preview and print only. */
    public boolean previewAndPrintOnly;
    public int underlinePosition;
    public int underlineThickness;

    /**
     * Returns the full name, not the PostScript or family name.
     */
    public String getName() {
        return this.fullName;
    }
}
