/*
 * An RTF font table entry, plus static helpers for code pages, default fonts and East Asian
 * detection. The charset drives most of it: getCodePage maps the charset through a shared table,
 * isSymbol tests it, and isEastAsian combines the code page with the print settings' font lookup.
 * Embedded font data accumulates in call order.
 */
package app.render;

import java.util.ArrayList;

/**
 * A font of an RTF font table: its name, other name, family (0 nil, 1 roman, 2 swiss, 3 modern, 4
 * script, 5 decor), pitch, charset (-1 when none is given), PANOSE bytes and embedded font data;
 * or a theme font (kind).
 */
public final class RtfFont extends HashUtil {
    public String altName;
    public int family;
    public int pitch;
    /**
     * -1 marks a font whose table entry gave no charset.
     */
    public int charset = -1;
    /**
     * Stores the array given, without copying it.
     */
    public byte[] panose;
    public final ArrayList<EmbeddedFont> embeddedFonts = new ArrayList<>();

    public RtfFont() {
    }

    public RtfFont(String name) {
        this.name = name;
    }

    /**
     * Embedded font data with its kind, style (EmbeddedFontStyles) and whether it is flagged.
     */
    public record EmbeddedFont(int kind, byte[] data, int style, boolean flagged) {
    }

    @Override
    public final String getName() {
        return this.name;
    }

    public final void setCharset(int charset) {
        this.charset = charset;
    }

    public final int getCharset() {
        return this.charset;
    }

    public final int getCodePage() {
        // Runs the stored charset through codePageOf, so a font with no charset (-1) gets whatever
        // the map holds for -1, or else 1252.
        return codePageOf(this.charset);
    }

    public final void setPanose(byte[] panose) {
        this.panose = panose;
    }

    public final void addEmbeddedFont(int kind, byte[] data, int style, boolean flagged) {
        // Appends in call order; an entry repeated with the same data is kept twice.
        this.embeddedFonts.add(new EmbeddedFont(kind, data, style, flagged));
    }

    /**
     * Charset 2 is the symbol charset.
     */
    @Override
    public final boolean isSymbol() {
        return this.charset == 2;
    }

    /**
     * The Windows code page of an RTF charset; 1252 for the ANSI and default charsets and any
     * charset not known.
     */
    public static int codePageOf(int charset) {
        // Charsets missing from charsetMap fall back to 1252; the stored value is unboxed from
        // Integer.
        return (Integer) pdf.Fonts.charsetMap.get(charset, 1252);
    }

    /**
     * The font to set text of a charset in when no font is named: the usual Windows font for the
     * East Asian charsets, Times New Roman for the others.
     */
    public static RtfFont defaultForCharset(int charset) {
        // Each call makes a new font, so callers may change it freely; it keeps the charset it was
        // asked for.
        RtfFont font = new RtfFont();
        font.charset = charset;
        // Only these five charsets get their own font name; every other charset, including 0, gets
        // Times New Roman.
        switch (charset) {
            case 128: font.name = "MS Mincho"; break;
            case 129: font.name = "Batang"; break;
            case 130: font.name = "Gulim"; break;
            case 134: font.name = "SimSun"; break;
            case 136: font.name = "PMingLiU"; break;
            default: font.name = "Times New Roman";
        }
        return font;
    }

    /**
     * Whether the font is East Asian: the print settings say so, or its charset is one of the
     * double-byte East Asian charsets.
     */
    public static boolean isEastAsian(PrintSettings settings, RtfFont font) {
        // The code page comes from the charset through codePageOf.
        int codePage = font.getCodePage();
        // The settings lookup always runs first. A font whose code page is 932, 936, 949, 950 or
        // 1361 counts as East Asian even when that lookup says it is not.
        return settings.lookupFont(0, font.name).eastAsian || codePage == 932 || codePage == 936 || codePage == 949 || codePage == 950 || codePage == 1361;
    }
}
