package app.render;

/**
 * The font a glyph is drawn with; version is its format version. As one of a document's fonts it
 * has a name, other name, PANOSE bytes, character set, family (0 auto, 1 roman, 2 swiss, 3 modern,
 * 4 script, 5 decorative), pitch (0 default, 1 fixed, 2 variable) and the 24 bytes of its Unicode
 * and code page signature (null for none).
 */
public class FontInfo {
    public int version;
    public String name;
    public String altName;
    public byte[] panose;
    public int charset;
    public int family;
    public boolean trueType = true;
    public int pitch;
    public byte[] signature;

    public final int getCharset() {
        return this.charset;
    }
}
