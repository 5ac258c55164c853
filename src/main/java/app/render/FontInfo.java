/*
 * Carries one font's identity and font table attributes as public fields, plus up to four embedded
 * font files indexed by style. The four-slot array is only created by the first addEmbeddedFont,
 * so code reading embeddedFonts must allow null. copy clones the object shallowly, so the copy
 * shares its arrays with the source until copyEmbeddedFonts gives it its own slot array.
 */
package app.render;

/**
 * The font a glyph is drawn with; version is its format version. As one of a document's fonts it
 * has a name, other name, PANOSE bytes, character set (also by name, for the strict font table),
 * family (0 auto, 1 roman, 2 swiss, 3 modern, 4 script, 5 decorative), pitch (0 default, 1 fixed,
 * 2 variable), the 24 bytes of its Unicode and code page signature (null for none) and the font
 * data embedded for each style.
 */
public class FontInfo implements Cloneable {
    public int version;
    public String name;
    public String altName;
    public byte[] panose;
    public int charset;
    public String charsetName;
    public int family;
    public boolean trueType = true;
    public int pitch;
    public byte[] signature;
    /**
     * The embedded data by style (regular, bold, italic, bold italic), or null.
     */
    public EmbeddedFont[] embeddedFonts;

    public final int getCharset() {
        return this.charset;
    }

    /**
     * The embedding style of a font face's style flags (1 bold, 2 italic).
     */
    public static int toEmbedStyle(int faceStyle) {
        // Keeps only the bold and italic bits, so 7 gives 3 and 4 gives 0; the result indexes
        // embeddedFonts.
        return faceStyle & 3;
    }

    public EmbeddedFont[] getEmbeddedFonts() {
        return this.embeddedFonts;
    }

    public EmbeddedFont getEmbeddedFont(int style) {
        // Before any font is added every style gives null; once the array exists, style must be 0
        // to 3.
        return this.embeddedFonts == null ? null : this.embeddedFonts[style];
    }

    public void addEmbeddedFont(int format, byte[] data, int style, boolean subsetted) {
        if (this.embeddedFonts == null) {
            this.embeddedFonts = new EmbeddedFont[4];
        }
        // Adding the same style again replaces the earlier font in that slot.
        this.embeddedFonts[style] = new EmbeddedFont(data, format, style, subsetted);
    }

    public void copyEmbeddedFonts(FontInfo source) {
        // The array is cloned, so slots set later on either font stay separate, while the
        // EmbeddedFont objects themselves are shared.
        this.embeddedFonts = source.embeddedFonts == null ? null : source.embeddedFonts.clone();
    }

    /**
     * A shallow copy.
     */
    public FontInfo copy() {
        try {
            return (FontInfo) clone();
        } catch (CloneNotSupportedException e) {
            // Object.clone only throws this for classes that are not Cloneable, and this class is.
            throw new IllegalStateException(e);
        }
    }
}
