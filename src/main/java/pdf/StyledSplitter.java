package pdf;

/**
 * Splits text where its style's face starts or stops having glyphs for the code points; with no
 * face, the text is one piece that needs a font.
 */
public final class StyledSplitter extends TextSplitter {
    private final TextStyle style;
    private final String text;
    private int position;

    public StyledSplitter(TextStyle style, String text) {
        this.style = style;
        this.text = text;
        this.fontIndex = style.face;
    }

    @Override
    public boolean hasNext() {
        return this.position < this.text.length();
    }

    @Override
    public String next() {
        int start = this.position;
        this.needsFont = !covered(this.text.codePointAt(start));
        while (this.position < this.text.length() && covered(this.text.codePointAt(this.position)) != this.needsFont) {
            this.position += Character.charCount(this.text.codePointAt(this.position));
        }
        return this.text.substring(start, this.position);
    }

    private boolean covered(int codePoint) {
        FontFace face = this.style.face;
        return face != null && face.glyphs != null && face.glyphs.contains(codePoint, true);
    }
}
