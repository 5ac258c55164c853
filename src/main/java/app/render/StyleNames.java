package app.render;

import pdf.ElementCache;

/**
 * Names of the built-in styles.
 */
public abstract class StyleNames {
    /**
     * Matches the names of the built-in heading styles, "heading 1" to "heading 9", in any case.
     */
    public static final ElementCache PATTERN = new ElementCache("^heading [1-9]$", 1);
}
