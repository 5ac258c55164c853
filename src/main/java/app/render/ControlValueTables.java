/*
 * Maps the values of document-level settings to the RTF control words that stand for them, with
 * one table for each setting. The static block fills every table once when the class loads, so a
 * value can be looked up to find its word.
 */
package app.render;

import pdf.ElementCache;

/**
 * Document-level RTF words that each stand for one value of a setting, by value.
 */
public abstract class ControlValueTables {
    /**
     * Text flow of the document: 0 horizontal, 1 vertical.
     */
    public static final ElementCache documentModes = new ElementCache(true);
    /**
     * 0 bottom of page, 1 beneath text.
     */
    public static final ElementCache footnotePlacement = new ElementCache(true);
    /**
     * 0 end of section, 3 end of document.
     */
    public static final ElementCache endnotePlacement = new ElementCache(true);
    /**
     * 0 continuous, 1 restart each section, 2 restart each page.
     */
    public static final ElementCache footnoteRestart = new ElementCache(true);
    /**
     * Only values 0 and 1 have words for endnote restarts.
     */
    public static final ElementCache endnoteRestart = new ElementCache(true);
    /**
     * 0 arabic, 1 upper roman, 2 lower roman, 3 upper letter, 4 lower letter, 9 Chicago symbols.
     */
    public static final ElementCache footnoteNumbering = new ElementCache(true);
    public static final ElementCache endnoteNumbering = new ElementCache(true);

    static {
        documentModes.put(0, "\\horzdoc");
        documentModes.put(1, "\\vertdoc");
        footnotePlacement.put(0, "\\ftnbj");
        footnotePlacement.put(1, "\\ftntj");
        endnotePlacement.put(0, "\\aendnotes");
        endnotePlacement.put(3, "\\aenddoc");
        footnoteRestart.put(0, "\\ftnrstcont");
        footnoteRestart.put(1, "\\ftnrestart");
        footnoteRestart.put(2, "\\ftnrstpg");
        endnoteRestart.put(0, "\\aftnrstcont");
        endnoteRestart.put(1, "\\aftnrestart");
        // These are the suffixes for numbering values 0 to 4, in order. Each suffix is used in
        // both numbering tables, each table with its own prefix.
        String[] styles = {"nar", "nruc", "nrlc", "nauc", "nalc"};
        for (int i = 0; i < styles.length; i++) {
            // For i = 1 this puts \ftnnruc in the footnote table and \aftnnruc in the endnote
            // table, both under value 1.
            footnoteNumbering.put(i, "\\ftn" + styles[i]);
            endnoteNumbering.put(i, "\\aftn" + styles[i]);
        }
        // Value 9 lies outside the loop's range, so it is added by hand to both tables.
        footnoteNumbering.put(9, "\\ftnnchi");
        endnoteNumbering.put(9, "\\aftnnchi");
    }
}
