/*
 * Holds the keyword constants that the rules for HTML elements set. The same instances are reused
 * wherever a rule sets one of these values.
 */
package app.render;

/**
 * CSS keyword values that the rules for HTML elements set.
 */
public final class CssValues {
    /**
     * Holds the keyword block.
     */
    public static final CssKeyword DISPLAY_VALUE = new CssKeyword("block");
    public static final CssKeyword TABLE_COLUMN = new CssKeyword("table-column");
    public static final CssKeyword TABLE_COLUMN_GROUP = new CssKeyword("table-column-group");
    public static final CssKeyword COLLAPSE = new CssKeyword("collapse");
    public static final CssKeyword SOLID = new CssKeyword("solid");

    /**
     * The class holds only constants, so no instances are made.
     */
    private CssValues() {
    }
}
