/*
 * defaultFont is public and starts at 0, so it points at font 0 until set.
 */
package rtf;

/**
 * The fonts a document's text falls back on: defaultFont is the number of the font in the font
 * table that text without a font of its own uses.
 */
public final class FontSettings {
    public int defaultFont;
}
