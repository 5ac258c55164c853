/*
 * Holds the math layout's document, font and glyph source. It scales the per-point ascent and line
 * height by a size to produce font metrics.
 */
package app.render;

import pdf.FontFace;

/**
 * What math layout runs in: the document, the math font with its glyphs and its ascent and line
 * height per point of size, and whether text is drawn as plain text.
 */
public final class Environment {
    public Object document;
    public FontFace font;
    public final GlyphSource fontSource = new GlyphSource();
    public float ascent = 0.8f;
    public float lineHeight = 1.2f;
    public boolean plainText;

    public final GlyphSource getFontSource() {
        return this.fontSource;
    }

    public final FontMetrics getFontMetrics(float size) {
        // With the default values, size 10 gives an ascent of 8 and a line height of 12.
        return new FontMetrics(this.font, this.ascent * size, this.lineHeight * size);
    }
}
