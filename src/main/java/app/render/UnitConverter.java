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
        return value >= 0 && value <= 5 ? value : 1;
    }
}
