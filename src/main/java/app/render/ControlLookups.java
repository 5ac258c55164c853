/*
 * Static tables that map each paragraph-level RTF word to a number. numbered takes a starting
 * number and the words in order, so the order of each list is part of the mapping, and a word
 * added anywhere but the end shifts the words after it.
 */
package app.render;

/**
 * Paragraph words that stand for one value of a paragraph property.
 */
public abstract class ControlLookups {
    /**
     * Alignment: left, center, right, justified, distributed.
     */
    public static final KeywordValues columns = KeywordValues.numbered(0, "\\ql", "\\qc", "\\qr", "\\qj", "\\qd");
    /**
     * Font alignment: hanging, center, roman, variable, auto.
     */
    public static final KeywordValues indents = KeywordValues.numbered(0, "\\fahang", "\\facenter", "\\faroman", "\\favar", "\\faauto");
    /**
     * Tab leaders: dots, middle dots, hyphens, underline, thick line.
     */
    public static final KeywordValues frameTabs = KeywordValues.numbered(1, "\\tldot", "\\tlmdot", "\\tlhyph", "\\tlul", "\\tlth");
    /**
     * What a frame is placed against, horizontally and vertically: text (column or paragraph),
     * margin, page.
     */
    public static final KeywordValues lines = KeywordValues.numbered(0, "\\phcol", "\\phmrg", "\\phpg");
    /**
     * The vertical partner of lines, in the same order: paragraph, margin, page.
     */
    public static final KeywordValues lists = KeywordValues.numbered(0, "\\pvpara", "\\pvmrg", "\\pvpg");
    /**
     * How text wraps around a frame.
     */
    public static final KeywordValues spacings = KeywordValues.numbered(0, "\\frmwrapnone", "\\frmwrapthrough", "\\frmwrapauto", "\\frmwraparound", "\\frmwraptight");
    /**
     * Drop caps: none, in the text, in the margin.
     */
    public static final KeywordValues drops = KeywordValues.numbered(0, "\\dropcapnone", "\\dropcapt", "\\dropcapm");
    /**
     * Paragraph shading patterns, in Word's pattern numbers from 14 on.
     */
    public static final KeywordValues columnLookup = KeywordValues.numbered(14,
            "\\bgdkhoriz", "\\bgdkvert", "\\bgdkfdiag", "\\bgdkbdiag", "\\bgdkcross", "\\bgdkdcross",
            "\\bghoriz", "\\bgvert", "\\bgfdiag", "\\bgbdiag", "\\bgcross", "\\bgdcross");
    /**
     * Text flow in a frame.
     */
    public static final KeywordValues cells = KeywordValues.numbered(0, "\\frmtxlrtb", "\\frmtxtbrl", "\\frmtxbtlr", "\\frmtxlrtbv", "\\frmtxtbrlv");
}
