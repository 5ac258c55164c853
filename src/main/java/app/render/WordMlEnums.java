/*
 * Static lookup tables from integer indexes to WordML names, built once when the class loads.
 * names() fills an ElementCache from index 0 upward. The names of table parts come from a plain
 * array, with a fallback for any other type. The class cannot be instantiated, and callers only
 * read the tables.
 */
package app.render;

import pdf.ElementCache;

/**
 * WordML names of font pitches, built-in styles (by built-in style index) and the parts of a
 * table that a table style formats.
 */
public final class WordMlEnums {
    /**
     * Index 0 is default, 1 is fixed and 2 is variable.
     */
    public static final ElementCache PITCHES = names("default", "fixed", "variable");
    /**
     * The position in the list is the built-in style index, so order matters: adding or removing a
     * name shifts every later index.
     */
    public static final ElementCache STYLE_NAMES = names("Normal", "heading 1", "heading 2", "heading 3", "heading 4",
            "heading 5", "heading 6", "heading 7", "heading 8", "heading 9", "index 1", "index 2", "index 3", "index 4",
            "index 5", "index 6", "index 7", "index 8", "index 9", "toc 1", "toc 2", "toc 3", "toc 4", "toc 5", "toc 6",
            "toc 7", "toc 8", "toc 9", "Normal Indent", "footnote text", "annotation text", "header", "footer",
            "index heading", "caption", "table of figures", "envelope address", "envelope return", "footnote reference",
            "annotation reference", "line number", "page number", "endnote reference", "endnote text",
            "table of authorities", "macro", "toa heading", "List", "List Bullet", "List Number", "List 2", "List 3",
            "List 4", "List 5", "List Bullet 2", "List Bullet 3", "List Bullet 4", "List Bullet 5", "List Number 2",
            "List Number 3", "List Number 4", "List Number 5", "Title", "Closing", "Signature", "Default Paragraph Font",
            "Body Text", "Body Text Indent", "List Continue", "List Continue 2", "List Continue 3", "List Continue 4",
            "List Continue 5", "Message Header", "Subtitle", "Salutation", "Date", "Body Text First Indent",
            "Body Text First Indent 2", "Note Heading", "Body Text 2", "Body Text 3", "Body Text Indent 2",
            "Body Text Indent 3", "Block Text", "Hyperlink", "FollowedHyperlink", "Strong", "Emphasis", "Document Map",
            "Plain Text", "E-mail Signature");

    static {
        // These indexes are added on their own because the list above ends at 91 (E-mail
        // Signature), and names() only fills consecutive indexes from 0. Indexes 92 to 104 get no
        // name.
        STYLE_NAMES.put(105, "Normal Table");
        STYLE_NAMES.put(106, "annotation subject");
        STYLE_NAMES.put(107, "No List");
    }

    /**
     * The position in this array is the condition type, so 4 gives band1Horz.
     */
    private static final String[] CONDITION_TYPES = { "firstRow", "firstCol", "lastRow", "lastCol", "band1Horz",
            "band1Vert", "band2Horz", "band2Vert", "nwCell", "neCell", "swCell", "seCell" };

    private WordMlEnums() {
    }

    /**
     * A table of names by their index, from 0.
     */
    static ElementCache names(String... names) {
        // Each name goes in at its position, so names("a", "b") maps 0 to a and 1 to b. Later put
        // calls can add entries or replace them, as the static block does.
        ElementCache table = new ElementCache(false);
        for (int i = 0; i < names.length; i++) {
            table.put(i, names[i]);
        }
        return table;
    }

    /**
     * The w:tblStylePr type of a table part: 0 first row, 1 first column, 2 last row, 3 last
     * column, 4 odd row band, 5 odd column band, 6 even row band, 7 even column band, 8 to 11 the
     * top left, top right, bottom left and bottom right cells; anything else the whole table.
     */
    public static String getConditionTypeName(int type) {
        // A type out of range, such as -1 or 12, gives wholeTable instead of throwing.
        return type >= 0 && type < CONDITION_TYPES.length ? CONDITION_TYPES[type] : "wholeTable";
    }
}
