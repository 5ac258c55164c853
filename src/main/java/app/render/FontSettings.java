package app.render;

/**
 * How a document embeds its fonts when saved.
 */
public final class FontSettings {
    public boolean embedFonts;
    /**
     * Embed only the characters used.
     */
    public boolean subsetFonts;
    /**
     * Embed the fonts that come with the system too.
     */
    public boolean embedSystemFonts;
}
