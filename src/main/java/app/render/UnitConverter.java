/*
 * Holds shared keyword tables and the style-name and sort-method conversions; DEFAULT is an empty
 * subclass, needed because the class is abstract, through which the instance convert is called.
 */
package app.render;

import pdf.ControlWordTable;
import pdf.KeywordMap;

/**
 * Keyword and value tables shared by the readers.
 */
public abstract class UnitConverter {
    /**
     * Frameset border words (0, 1) and layout directions (2, 3).
     */
    /**
     * What a floating table is placed against: vertically margin, page or text; horizontally text
     * (also column), margin or page.
     */
    public static final KeywordMap VERTICAL_ANCHOR = new KeywordMap("margin", "page", "text");
    /**
     * HORIZONTAL_ANCHOR orders its words differently from VERTICAL_ANCHOR and SHARED, so a word's
     * position depends on which map is used.
     */
    public static final KeywordMap HORIZONTAL_ANCHOR = new KeywordMap("margin", "text", "page");
    /**
     * The words both anchors know.
     */
    public static final KeywordMap SHARED = new KeywordMap("margin", "page", "text");
    /**
     * Horizontal (1 left to 5 outside) and vertical (1 inline to 6 outside) alignments of a
     * floating table; 0 is none.
     */
    public static final KeywordMap X_SPEC = new KeywordMap("", "left", "center", "right", "inside", "outside");
    public static final KeywordMap Y_SPEC = new KeywordMap("", "inline", "top", "center", "bottom", "inside", "outside");

    public static final ControlWordTable layouts = new ControlWordTable(new String[] {"flatBorders", "noBorder", "rows", "cols"});

    /**
     * A style sort method, 0 name to 5 type; any other value gives 1, by priority.
     */
    public static int convert(int value) {
        // For example, 3 stays 3, while 7 or -1 becomes 1.
        return value >= 0 && value <= 5 ? value : 1;
    }

    /**
     * The break modes of a math binary or subtraction operator: before, before and after, after.
     */
    public static final ControlWordTable modes = new ControlWordTable(new String[] {"--", "-+", "+-"});

    /**
     * The built-in style names by style identifier; "heading 1" to "heading 9" are 1 to 9.
     */
    private static final String[] BUILT_IN_NAMES = {"Normal", "heading 1", "heading 2", "heading 3", "heading 4",
            "heading 5", "heading 6", "heading 7", "heading 8", "heading 9"};

    /**
     * The converter style names are read with.
     */
    public static final UnitConverter DEFAULT = new UnitConverter() {
    };

    /**
     * The style identifier of a built-in style name, any case, the ';' that ends a table entry
     * left out; 4094 (a user style) for any other name.
     */
    public static int convert(String name) {
        // Only a ';' as the very last character is dropped, so "Heading 1;" gives 1, while
        // "heading 1; " with a trailing space stays unmatched and gives 4094; name must not be
        // null.
        String key = name.endsWith(";") ? name.substring(0, name.length() - 1).trim() : name.trim();
        for (int i = 0; i < BUILT_IN_NAMES.length; i++) {
            // The array index is the identifier, so the names must keep their order, with Normal
            // at 0.
            if (BUILT_IN_NAMES[i].equalsIgnoreCase(key)) {
                return i;
            }
        }
        return 4094;
    }

    /**
     * A built-in style name as Word spells it, such as "heading 1" for "Heading 1"; fallback for
     * a name that is not built in.
     */
    public String convert(String name, String fallback) {
        int id = convert(name);
        // Returns the array's spelling, so "HEADING 2" gives "heading 2", and a name that is not
        // built in gives fallback.
        return id == 4094 ? fallback : BUILT_IN_NAMES[id];
    }
}
