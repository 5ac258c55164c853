package pdf;

/**
 * A font an export uses, with the characters shown in it. Its glyphs are written as SVG, so it
 * has no font file of its own to write.
 */
public final class UsedFont extends FontWriterBase {
    public UsedFont(FontFace font) {
        super(font);
    }

    @Override
    public boolean isEmpty() {
        return this.chars.size == 0;
    }

    /**
     * Glyphs keep their own index.
     */
    @Override
    public int mapGlyph(int glyph) {
        return glyph;
    }

    @Override
    public IntKeyHashMap getGlyphMetrics(MetricsRequest request) {
        return new IntKeyHashMap();
    }

    @Override
    public void writeFull(ByteStream stream) {
        throw new UnsupportedOperationException("SVG fonts are written as markup.");
    }

    @Override
    public void writeTo(ByteStream stream) {
        throw new UnsupportedOperationException("SVG fonts are written as markup.");
    }

    @Override
    public void emit(MemoryStream buffer) {
        throw new UnsupportedOperationException("SVG fonts are written as markup.");
    }
}
