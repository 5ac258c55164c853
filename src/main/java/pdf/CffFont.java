/*
 * Base for a CFF font that the writers can subset and write. entries holds its charstrings,
 * collectUsedGlyphs widens a glyph set to what a subset needs, and subclasses supply write.
 */
package pdf;

/**
 * A CFF font as the font writers use it: its glyphs' charstrings (entries, an EntryList) and how
 * to write it.
 */
public abstract class CffFont {
    /** A charstring that draws nothing: "endchar". */
    public static final byte[] EMPTY_ENTRY = {14};

    public Object entries;

    /**
     * The glyphs a subset of these glyphs needs: the glyphs themselves and .notdef.
     */
    public ImageList collectUsedGlyphs(ImageList glyphs) {
        ImageList used = new ImageList();
        // Glyph 0 goes in first, so every subset has it even when glyphs is empty; each used glyph
        // maps to itself.
        used.put(0, 0);
        for (int i = 0; i < glyphs.size; i++) {
            used.put(glyphs.keyAt(i), glyphs.keyAt(i));
        }
        return used;
    }

    public abstract void write(DataWriter out);
}
