/*
 * Holds a document's theme font map and its embedding switches; FontName.resolveName reads the map
 * through resolveHint, and createResolver hands this object to a PDF font resolver.
 */
package app.render;

import java.util.HashMap;

/**
 * Which fonts stand in for the theme font hints of a document: hint name (such as "minorHAnsi")
 * to font name; and how the document embeds its fonts.
 */
public final class FontSettings {
    public final HashMap<String, String> themeFonts = new HashMap<>();
    /**
     * Whether the fonts are embedded when the document is saved; only the characters used with
     * subsetFonts, and the fonts that come with the system too with embedSystemFonts.
     */
    public boolean embedFonts;
    public boolean subsetFonts;
    public boolean embedSystemFonts;

    /**
     * The font for the hint, or null when there is none.
     */
    public String resolveHint(String hint) {
        // The lookup is exact and case-sensitive, since the map is a HashMap keyed by the hint
        // string.
        return this.themeFonts.get(hint);
    }

    /**
     * A font resolver over the fonts the print settings know; with embedded set, fonts are
     * looked for among the embedded ones too.
     */
    public pdf.FontResolver createResolver(PrintSettings settings, boolean embedded) {
        pdf.FontResolver resolver = new pdf.FontResolver(settings);
        // The resolver holds this same object, so later changes to the theme map or the embedding
        // switches are seen by it.
        resolver.fontSettings = this;
        resolver.embedded = embedded;
        return resolver;
    }
}
