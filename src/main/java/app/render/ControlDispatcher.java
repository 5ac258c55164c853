/*
 * Holds the shared static lookup of body control words and a public parser field for the context
 * that dispatch works on.
 */
package app.render;

import pdf.ControlWordTable;

/**
 * Carries out the body words that end sections, paragraphs and field parts or insert simple
 * fields; keywords gives each word its case.
 */
public final class ControlDispatcher {
    public static final ControlWordTable keywords = new ControlWordTable(new String[] { "\\sect", "\\par", "\\row",
            "\\cell", "\\fldinst", "\\fldlock", "\\fldrslt", "\\fldpriv", "\\fldtype", "\\chpgn", "\\chdate", "\\chdpl",
            "\\chdpa", "\\chtime" });
    public ParserContext parser;
}
