/*
 * Holds one embedded font's data, format code, style code and subset flag, exactly as given.
 */
package app.render;

/**
 * Font data embedded in a document for one style: 0 regular, 1 bold, 2 italic, 3 bold italic.
 * Format 1 is plain font data; any other format is compressed.
 */
public final class EmbeddedFont {
    public final Object data;
    public final int format;
    public final int style;
    public final boolean subsetted;

    public EmbeddedFont(byte[] data, int format, int style, boolean subsetted) {
        // The byte array is stored by reference, not copied.
        this.data = data;
        this.format = format;
        this.style = style;
        this.subsetted = subsetted;
    }
}
