/*
 * A mutable record with no behaviour; the localized name maps sit beside the single fullName and
 * familyName, and every field starts null, zero or false.
 */
package pdf;

/**
 * A font found in a font source, as listed for font lookup: its names, style bits, where it is
 * (its source, whether in a collection, and its index) and its classification.
 */
public final class FontEntry {
    public FontSource source;
    public String fullName;
    public String familyName;
    public StringMap fullNames;
    public StringMap familyNames;
    public int styleFlags;
    public boolean inCollection;
    public boolean isCff;
    public int index;
    public Panose panose;
    public UnicodeRange unicodeRange;
    public Version codePages;
}
