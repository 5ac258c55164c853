/*
 * Holds static lookup tables of RTF control words for character formatting, built once when the
 * class loads.
 */
package app.render;

import pdf.ControlWordTable;

/**
 * Character formatting words: emphasis marks, underlines (Word underline numbers) and shading
 * patterns.
 */
public abstract class CharKeywords {
    /**
     * The four emphasis words, in this order, for ControlWordTable to look up.
     */
    public static final ControlWordTable accents = new ControlWordTable(new String[] {"\\acccircle", "\\acccomma", "\\accdot", "\\accunderdot"});
    public static final KeywordValues underlines = new KeywordValues(
            "\\ul", 1, "\\ulw", 2, "\\uldb", 3, "\\uld", 4, "\\ulth", 6, "\\uldash", 7, "\\uldashd", 9,
            "\\uldashdd", 10, "\\ulwave", 11, "\\ulthd", 20, "\\ulthdash", 23, "\\ulthdashd", 25,
            "\\ulthdashdd", 26, "\\ulhwave", 27, "\\ulldash", 39, "\\ululdbwave", 43, "\\ulthldash", 55,
            "\\ulnone", 0);
    /**
     * The twelve shading words are given the start number 14 and listed in order.
     */
    public static final KeywordValues shadingPatterns = KeywordValues.numbered(14,
            "\\chbgdkhoriz", "\\chbgdkvert", "\\chbgdkfdiag", "\\chbgdkbdiag", "\\chbgdkcross", "\\chbgdkdcross",
            "\\chbghoriz", "\\chbgvert", "\\chbgfdiag", "\\chbgbdiag", "\\chbgcross", "\\chbgdcross");
}
