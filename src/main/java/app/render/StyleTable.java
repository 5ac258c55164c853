/*
 * A map of styles by integer id. DEFAULT is one shared instance, and its map is created empty
 * once, when the class loads.
 */
package app.render;

import pdf.IntKeyHashMap;

/**
 * Styles by id.
 */
public final class StyleTable {
    public static final StyleTable DEFAULT = new StyleTable();

    static {
        DEFAULT.entries = new IntKeyHashMap(0);
    }

    public IntKeyHashMap entries;
}
