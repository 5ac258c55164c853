package pdf;

/**
 * Base of the font writers: the font, the glyphs used from it (glyphList, from each glyph to its
 * id in the output) and the characters shown (glyphIds, from each code to its output glyph).
 */
public abstract class FontWriterBase {
    public FontFace font;
    public final ImageList glyphList = new ImageList();
    public final ImageList glyphIds = new ImageList();

    public FontWriterBase(FontFace font) {
        this.font = font;
    }

    /**
     * Enters .notdef, glyph 0, which every font output starts with.
     */
    public final void prepare() {
        this.glyphList.put(0, mapGlyph(0));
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
