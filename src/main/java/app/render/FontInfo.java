package app.render;

/**
 * The font a glyph is drawn with; version is its format version. As an entry of a document's font
 * table it also has the names, classification and embedded data that the table lists.
 */
public class FontInfo implements Cloneable {
    public int version;
    public String name;
    public String altName;
    /**
     * The 10-byte PANOSE classification, or null.
     */
    public byte[] panose;
    public String charsetName;
    /**
     * The Windows character set, or -1 when not known.
     */
    public int charset = -1;
    /**
     * 0 auto, 1 roman, 2 swiss, 3 modern, 4 script, 5 decorative.
     */
    public int family;
    /**
     * 0 default, 1 fixed, 2 variable.
     */
    public int pitch;
    public boolean isTrueType = true;
    /**
     * The 24-byte font signature (four Unicode subset fields, two code page fields), or null.
     */
    public byte[] signature;
    /**
     * The embedded data by style (regular, bold, italic, bold italic), or null.
     */
    public EmbeddedFont[] embeddedFonts;

    /**
     * The embedding style of a font face's style flags (1 bold, 2 italic).
     */
    public static int toEmbedStyle(int faceStyle) {
        return faceStyle & 3;
    }

    /**
     * The character set, 0 (ANSI) when not known.
     */
    public int getCharset() {
        return this.charset < 0 ? 0 : this.charset;
    }

    public EmbeddedFont[] getEmbeddedFonts() {
        return this.embeddedFonts;
    }

    public EmbeddedFont getEmbeddedFont(int style) {
        return this.embeddedFonts == null ? null : this.embeddedFonts[style];
    }

    public void addEmbeddedFont(int format, byte[] data, int style, boolean subsetted) {
        if (this.embeddedFonts == null) {
            this.embeddedFonts = new EmbeddedFont[4];
        }
        this.embeddedFonts[style] = new EmbeddedFont(data, format, style, subsetted);
    }

    public void copyEmbeddedFonts(FontInfo source) {
        this.embeddedFonts = source.embeddedFonts == null ? null : source.embeddedFonts.clone();
    }

    /**
     * A shallow copy.
     */
    public FontInfo copy() {
        try {
            return (FontInfo) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
