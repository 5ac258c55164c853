/*
 * Lists the family names in the order of FontInfo's family codes, auto at 0 through decorative at
 * 5.
 */
package app.render;

import lookup.CodeTable;

/**
 * The w:family values of a font table by font family code.
 */
public final class FontFamilyNames {
    public static final CodeTable TABLE = new CodeTable("auto", "roman", "swiss", "modern", "script", "decorative");

    private FontFamilyNames() {
    }
}
