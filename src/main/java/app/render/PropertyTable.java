/*
 * Pairs a property table whose fallback comes from a DefaultProvider with static word tables for
 * RTF section properties. In each ElementCache, putAll maps an int value to a control word built
 * as prefix plus suffix, so a suffix's place in the list is its value. The static block fills the
 * tables once, when the class loads. getDefaults and getFallback both go through provider and give
 * null when it is unset.
 */
package app.render;

import pdf.ControlWordTable;
import pdf.ElementCache;

/**
 * Properties by id whose unset ids come from the fallback, by default the provider's defaults.
 */
public class PropertyTable extends CharFormat implements PropertySource {
    /**
     * RTF section words that stand for one value of a section property, by value: section start
     * (0 continuous, 1 new column, 2 new page, 3 even page, 4 odd page), page number style (0
     * arabic, 1 and 2 upper and lower roman, 3 and 4 upper and lower letter), line numbering
     * restart (0 each page, 1 each section, 2 continuous), text flow (0 horizontal, 1 vertical),
     * footnote position (0 bottom of page, 1 beneath text), note restart (0 continuous, 1 each
     * section, 2 each page), note numbering (as page numbers, 9 Chicago symbols) and document grid
     * (0 none, 1 lines and characters, 2 lines, 3 snap to characters).
     */
    public static final ElementCache BREAK_TYPES = new ElementCache(true);
    public static final ElementCache PAGE_NUMBER_STYLES = new ElementCache(true);
    public static final ElementCache LINE_NUMBER_MODES = new ElementCache(true);
    public static final ElementCache TEXT_FLOWS = new ElementCache(true);
    public static final ElementCache FOOTNOTE_FORMATS = new ElementCache(true);
    public static final ElementCache FOOTNOTE_RESTARTS = new ElementCache(true);
    public static final ElementCache ENDNOTE_FORMATS = new ElementCache(true);
    public static final ElementCache FOOTNOTE_POSITIONS = new ElementCache(true);
    public static final ElementCache ENDNOTE_RESTARTS = new ElementCache(true);
    public static final ElementCache GRID_TYPES = new ElementCache(true);
    /**
     * Top, bottom, bottom (the older word), center, justified.
     */
    public static final ControlWordTable VERTICAL_ALIGNMENTS = new ControlWordTable(new String[] {"\\vertalt", "\\vertalb", "\\vertal", "\\vertalc", "\\vertalj"});
    /**
     * Document-level page size, margin and gutter words by the section property they set.
     */
    public static final ElementCache pageProperties = new ElementCache(true);

    static {
        // Example: "page" is at index 2, so key 2 maps to \sbkpage.
        putAll(BREAK_TYPES, "\\sbk", "none", "col", "page", "even", "odd");
        putAll(PAGE_NUMBER_STYLES, "\\pgn", "dec", "ucrm", "lcrm", "ucltr", "lcltr");
        putAll(LINE_NUMBER_MODES, "\\line", "ppage", "restart", "cont");
        // With the prefix "\" the words stand whole: 0 is \horzsect and 1 is \vertsect.
        putAll(TEXT_FLOWS, "\\", "horzsect", "vertsect");
        // This table gets \sftnbj as 0 and \sftntj as 1.
        putAll(FOOTNOTE_FORMATS, "\\sftn", "bj", "tj");
        putAll(FOOTNOTE_RESTARTS, "\\sftn", "rstcont", "restart", "rstpg");
        putAll(ENDNOTE_FORMATS, "\\saftn", "rstcont", "restart");
        // The five numbering words take 0 to 4, in the same order as the page number styles.
        putAll(FOOTNOTE_POSITIONS, "\\sftn", "nar", "nruc", "nrlc", "nauc", "nalc");
        // Value 9 is added outside the sequential run, so values 5 to 8 have no word.
        FOOTNOTE_POSITIONS.put(9, "\\sftnnchi");
        putAll(ENDNOTE_RESTARTS, "\\saftn", "nar", "nruc", "nrlc", "nauc", "nalc");
        ENDNOTE_RESTARTS.put(9, "\\saftnnchi");
        // Grid words carry the \sect prefix, from 0 for \sectdefaultcl up to 3 for
        // \sectspecifygen.
        putAll(GRID_TYPES, "\\sect", "defaultcl", "specifycl", "specifyl", "specifygen");
        String[] pageWords = {"\\paperw", "\\paperh", "\\margl", "\\margr", "\\margt", "\\margb"};
        // Keys step by 10 from 2260: \paperw is 2260, \paperh 2270, and so on up to \margb at
        // 2310.
        for (int i = 0; i < pageWords.length; i++) {
            pageProperties.put(2260 + 10 * i, pageWords[i]);
        }
        // \gutter is at 2312, off the step of 10 that the loop uses.
        pageProperties.put(2312, "\\gutter");
    }

    public DefaultProvider provider;

    @Override
    public CharFormat getFallback() {
        // The provider is asked on every call, so replacing provider later changes the fallback.
        return this.provider == null ? null : this.provider.getDefaults();
    }

    @Override
    public final CharFormat getDefaults() {
        return getFallback();
    }

    /**
     * A table with the same provider and values; the values themselves are shared.
     */
    public final PropertyTable duplicate() {
        PropertyTable copy = new PropertyTable();
        // The provider object is shared with the copy, not copied.
        copy.provider = this.provider;
        for (int i = 0; i < getCount(); i++) {
            copy.putValue(keyAt(i), valueAt(i));
        }
        return copy;
    }

    /**
     * Puts prefix + words[i] with the value i.
     */
    private static void putAll(ElementCache table, String prefix, String... words) {
        // Example: putAll(T, "\pgn", "dec", "ucrm") puts \pgndec under 0 and \pgnucrm under 1.
        for (int i = 0; i < words.length; i++) {
            table.put(i, prefix + words[i]);
        }
    }
}
