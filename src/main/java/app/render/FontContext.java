/*
 * Holds the default font numbers of an RTF document, each starting at -1 until the document names
 * one.
 */
package app.render;

/**
 * The font numbers an RTF document names for its defaults (\deff, \adeff, \stshfdbch, ...),
 * -1 where it names none, and the font reference text is decoded with when none is chosen.
 */
public class FontContext {
    public int defaultFont = -1;
    public int primaryFont = -1;
    public int secondaryFont = -1;
    public int tertiaryFont = -1;
    public int alternateFont = -1;
    /**
     * A value of -1 means no fallback font reference has been set.
     */
    public int fallbackFontRef = -1;
}
