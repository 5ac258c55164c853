/*
 * Keeps the style that an RTF style sheet destination is filling in. currentStyle is public and
 * getCurrentStyle returns it unchanged, and each Style owns its own fresh CellProperties.
 */
package app.render;

/**
 * What an RTF style sheet destination has read: the style being defined.
 */
public final class StyleSheetState {
    public Style currentStyle;

    /**
     * Null between styles.
     */
    public Style getCurrentStyle() {
        return this.currentStyle;
    }

    /**
     * A style being defined, with the cell properties that table styles give.
     */
    public static final class Style {
        public final CellProperties cellProperties = new CellProperties();
    }
}
