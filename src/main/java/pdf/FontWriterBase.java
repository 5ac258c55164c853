/*
 * Holds the state shared by the font writers; subclasses decide output ids through mapGlyph and
 * write the font, while getGlyphs collects outlines for the glyphs that chars lists.
 */
package pdf;

/**
 * Base of the font writers: the font, the glyphs used from it (glyphList, from each glyph to its
 * id in the output) and the characters shown (glyphIds, from each code to its output glyph).
 */
public abstract class FontWriterBase {
    public FontFace font;
    public final ImageList glyphList = new ImageList();
    public final ImageList glyphIds = new ImageList();
    /** The characters shown, as SVG output reads them: the same table as glyphIds. */
    public final ImageList chars = this.glyphIds;

    public FontWriterBase(FontFace font) {
        this.font = font;
    }

    /**
     * Enters .notdef, glyph 0, which every font output starts with.
     */
    public final void prepare() {
        // The id comes from the subclass's mapGlyph, so .notdef is numbered like any other glyph.
        this.glyphList.put(0, mapGlyph(0));
    }

    /**
     * The outlines of glyph 0 and of the glyphs of the characters shown, by glyph index; a glyph
     * the font has no outline for is left out.
     */
    public final IntKeyHashMap getGlyphs(ExportOptions options) {
        IntKeyHashMap result = new IntKeyHashMap();
        GlyphCollection outlines = this.font.outlines;
        // With no outlines read, the result is empty and does not even hold glyph 0.
        if (outlines == null) {
            return result;
        }
        // Starting at -1 puts glyph 0 in first; containsKey skips glyphs reached twice, and the
        // bounds check drops ids beyond the outline list.
        for (int i = -1; i < this.chars.size; i++) {
            // valueAt must return Integer values here, since the result is unboxed.
            int glyph = i < 0 ? 0 : (Integer) this.chars.valueAt(i);
            if (glyph >= 0 && glyph < outlines.outlines.size() && !result.containsKey(glyph)) {
                result.put(glyph, outlines.outlines.get(glyph));
            }
        }
        return result;
    }

    public abstract boolean isEmpty();

    /**
     * The output id a newly used glyph gets.
     */
    public abstract int mapGlyph(int glyph);

    public abstract IntKeyHashMap getGlyphMetrics(MetricsRequest request);

    public abstract void writeFull(ByteStream stream);

    public abstract void writeTo(ByteStream stream);

    public abstract void emit(MemoryStream buffer);
}
