/*
 * Builds a fresh collection of the three fonts every font table lists, each with a family code and
 * variable pitch (2).
 */
package app.render;

/**
 * Supplies the fonts a document's font table always lists.
 */
public final class FontProvider {
    private static final String[] DEFAULT_FONTS = {"Times New Roman", "Symbol", "Arial"};

    /**
     * The fonts Word lists in every font table. The embedding flags do not change the list.
     */
    public static FontCollection collectDefaultFonts(WordDocument document, boolean embedSystemFonts, boolean subsetFonts) {
        FontCollection fonts = new FontCollection();
        for (String name : DEFAULT_FONTS) {
            FontInfo font = new FontInfo();
            font.name = name;
            // Family codes follow FontInfo: Arial 2 (swiss), Symbol 5 (decorative), and Times New
            // Roman 1 (roman).
            font.family = name.equals("Arial") ? 2 : name.equals("Symbol") ? 5 : 1;
            font.pitch = 2;
            fonts.fonts.add(font);
        }
        return fonts;
    }
}
