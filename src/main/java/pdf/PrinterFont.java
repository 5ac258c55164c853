/*
 * Immutable pair of a document font name and the printer font name used in its place.
 */
package pdf;

/**
 * A font of the printer standing in for a font by name.
 */
public final class PrinterFont {
    public final String fontName;
    public final String printerFontName;

    public PrinterFont(String fontName, String printerFontName) {
        this.fontName = fontName;
        this.printerFontName = printerFontName;
    }
}
