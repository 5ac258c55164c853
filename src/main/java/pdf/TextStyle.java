package pdf;

/**
 * The style of a run of text: flags 1 bold and 2 italic; the font size in points, the font id and
 * the face the text is measured with (a character it has no width for takes half the font size).
 */
public final class TextStyle {
    public int flags;
    public float fontSize;
    public int fontId;
    public FontFace face;

    public TextStyle() {
    }

    public TextStyle(float fontSize, int fontId, FontFace face) {
        this.fontSize = fontSize;
        this.fontId = fontId;
        this.face = face;
    }

    public final boolean isItalic() {
        return (this.flags & 2) != 0;
    }

    /**
     * The advance width of text, from the face's glyph widths by code point.
     */
    public final double measure(String text) {
        double width = 0;
        for (int i = 0; i < text.length(); i += Character.charCount(text.codePointAt(i))) {
            ToggleSettings glyph = this.face == null || this.face.metrics == null ? null : this.face.metrics.get(text.codePointAt(i));
            width += glyph == null || this.face.unitsPerEm == 0 ? 0.5 : (double) glyph.width / this.face.unitsPerEm;
        }
        return width * this.fontSize;
    }

    /**
     * The height above the baseline; without font heights, 0.8 of the font size.
     */
    public final double ascent() {
        return this.face == null || this.face.heights == null || this.face.unitsPerEm == 0 ? 0.8 * this.fontSize
                : (double) this.face.heights.ascent * this.fontSize / this.face.unitsPerEm;
    }

    /**
     * The depth below the baseline; without font heights, 0.2 of the font size.
     */
    public final double descent() {
        return this.face == null || this.face.heights == null || this.face.unitsPerEm == 0 ? 0.2 * this.fontSize
                : (double) Math.abs(this.face.heights.descent) * this.fontSize / this.face.unitsPerEm;
    }
}
