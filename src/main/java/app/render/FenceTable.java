/*
 * Keeps three static eight-entry glyph arrays and hands out GlyphTables built over clones of them.
 * Because each table gets its own copy, changing a table leaves the shared arrays untouched.
 */
package app.render;

import pdf.GlyphTable;

/**
 * The size-variant glyphs of the fence characters in the math font, eight sizes each. The tables
 * are filled from the font; a size with no glyph is drawn by scaling the plain character.
 */
public final class FenceTable {
    public static final int[] PARENS = new int[8];
    public static final int[] BRACKETS = new int[8];
    public static final int[] BRACES = new int[8];

    public static boolean contains(char[] chars, char c) {
        // A linear scan; an empty array gives false.
        for (char each : chars) {
            if (each == c) {
                return true;
            }
        }
        return false;
    }

    public static GlyphTable parens() {
        return new GlyphTable(PARENS.clone());
    }

    public static GlyphTable brackets() {
        return new GlyphTable(BRACKETS.clone());
    }

    public static GlyphTable braces() {
        return new GlyphTable(BRACES.clone());
    }

    public static void mirror(GlyphTable table) {
        // This toggles the flag, so mirroring a table twice restores it.
        table.mirrored = !table.mirrored;
    }
}
