package pdf;

/**
 * The code points a font has glyphs for.
 */
public interface GlyphSet {
    /**
     * With substitute set, a glyph the font would substitute also counts.
     */
    boolean contains(int codePoint, boolean substitute);
}
