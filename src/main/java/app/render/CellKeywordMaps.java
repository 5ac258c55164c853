/*
 * Static tables, filled once when the class loads, that map each value of a cell property to its
 * RTF control word.
 */
package app.render;

import pdf.ElementCache;

/**
 * RTF cell words that stand for one value of a cell property, by value: the shading pattern of
 * the \clbg words (the Word pattern numbers, 14 to 25), the vertical alignment of the cell (0 top,
 * 1 centre, 2 bottom; also from the table style words) and its text flow (0 left to right, 1 top to
 * bottom, 3 bottom to top, 4 and 5 their vertical forms).
 */
public final class CellKeywordMaps {
    public static final ElementCache patternKeywords = new ElementCache(true);
    public static final ElementCache alignKeywords = new ElementCache(true);
    public static final ElementCache alignKeywordsAlt = new ElementCache(true);
    public static final ElementCache flowKeywords = new ElementCache(true);

    static {
        // The order of these words matters: index i maps to value 14 + i, so dkhor is 14, dkcross
        // 18 and dcross 25. Reordering the words would change every pattern number.
        String[] patterns = {"dkhor", "dkvert", "dkfdiag", "dkbdiag", "dkcross", "dkdcross", "horiz", "vert", "fdiag", "bdiag", "cross", "dcross"};
        for (int i = 0; i < patterns.length; i++) {
            patternKeywords.put(14 + i, "\\clbg" + patterns[i]);
        }
        String[] alignments = {"t", "c", "b"};
        // Both alignment tables use the same values, 0 to 2, one for the cell words and one for
        // the table style words; for example, value 1 gives \clvertalc and \tsvertalc.
        for (int i = 0; i < alignments.length; i++) {
            alignKeywords.put(i, "\\clvertal" + alignments[i]);
            alignKeywordsAlt.put(i, "\\tsvertal" + alignments[i]);
        }
        // Value 2 gets no entry, so it has no control word here.
        flowKeywords.put(0, "\\cltxlrtb");
        flowKeywords.put(1, "\\cltxtbrl");
        flowKeywords.put(3, "\\cltxbtlr");
        flowKeywords.put(4, "\\cltxlrtbv");
        flowKeywords.put(5, "\\cltxtbrlv");
    }

    /**
     * Cannot be instantiated; only the static tables are used.
     */
    private CellKeywordMaps() {
    }
}
