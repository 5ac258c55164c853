/*
 * Holds the sources a font lookup consults: printSettings is fixed, while fontSettings and
 * embedded are set after construction and start as null and false.
 */
package pdf;

import app.render.FontSettings;
import app.render.PrintSettings;

/**
 * Finds the fonts an output uses: among the fonts the print settings know, with the document's
 * font settings, and among embedded fonts when embedded is set.
 */
public final class FontResolver {
    public final PrintSettings printSettings;
    public FontSettings fontSettings;
    public boolean embedded;

    public FontResolver(PrintSettings printSettings) {
        this.printSettings = printSettings;
    }
}
