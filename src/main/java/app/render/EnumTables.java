/*
 * Builds two tables from number to RTF word. Each word is put under the number that follows it in
 * the pair list.
 */
package app.render;

import pdf.ElementCache;

/**
 * RTF words by number for writing: the underline words by Word underline number (primary) and the
 * character shading pattern words by pattern (secondary), the reverse of CharKeywords.
 */
public final class EnumTables {
    public static final ElementCache primary = table("\\ul", 1, "\\ulw", 2, "\\uldb", 3, "\\uld", 4, "\\ulth", 6,
            "\\uldash", 7, "\\uldashd", 9, "\\uldashdd", 10, "\\ulwave", 11, "\\ulthd", 20, "\\ulthdash", 23,
            "\\ulthdashd", 25, "\\ulthdashdd", 26, "\\ulhwave", 27, "\\ulldash", 39, "\\ululdbwave", 43,
            "\\ulthldash", 55, "\\ulnone", 0);
    public static final ElementCache secondary = table("\\chbgdkhoriz", 14, "\\chbgdkvert", 15, "\\chbgdkfdiag", 16,
            "\\chbgdkbdiag", 17, "\\chbgdkcross", 18, "\\chbgdkdcross", 19, "\\chbghoriz", 20, "\\chbgvert", 21,
            "\\chbgfdiag", 22, "\\chbgbdiag", 23, "\\chbgcross", 24, "\\chbgdcross", 25);

    private EnumTables() {
    }

    private static ElementCache table(Object... pairs) {
        ElementCache table = new ElementCache(false);
        for (int i = 0; i < pairs.length; i += 2) {
            table.put(pairs[i + 1], pairs[i]);
        }
        return table;
    }
}
