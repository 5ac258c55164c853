package app.render;

import pdf.ElementCache;

/**
 * WordML names of font families and style types.
 */
public final class WordMlTypes {
    public static final ElementCache FONT_FAMILIES = WordMlEnums.names("auto", "Roman", "Swiss", "Modern", "Script",
            "Decorative");
    /**
     * By style type: 1 paragraph, 2 character, 3 table, 4 list.
     */
    public static final ElementCache STYLE_TYPES = WordMlEnums.names("", "paragraph", "character", "table", "list");

    private WordMlTypes() {
    }
}
