/*
 * Static helpers for reading and writing RTF values. Two parallel tables match shading percentages
 * to Word patterns in both directions, hex text is turned into bytes, and border and shading words
 * are written back. Small queries cover box chains, table placement and node-type ranks. Only the
 * nesting field belongs to an instance.
 */
package app.render;

import java.io.ByteArrayOutputStream;

/**
 * Turns the text of an RTF destination into the value it stands for.
 */
public final class Resolver2 {
    /**
     * The Word shading patterns of 0%, 5%, 10%, 20%, 25%, 30%, 40%, 50%, 60%, 70%, 75%, 80%, 90% and
     * 100%, with those percentages.
     */
    private static final int[] PATTERNS = {0, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 1};
    /**
     * PERCENTS[i] belongs to PATTERNS[i]; both shading methods index the two arrays together, so
     * the arrays must keep the same length and order.
     */
    private static final int[] PERCENTS = {0, 5, 10, 20, 25, 30, 40, 50, 60, 70, 75, 80, 90, 100};

    /**
     * Sets the pattern that comes nearest the shading of the token's parameter, given in hundredths
     * of a percent (\clshdng2500 is 25%).
     */
    public static void applyShading(CodeBlockFormat format, RtfToken token) {
        // Integer division drops the fraction, so 2499 reads as 24.
        int percent = token.getParameter() / 100;
        int best = 0;
        for (int i = 1; i < PERCENTS.length; i++) {
            // Strict less-than keeps the earlier entry on a tie: 15 is 5 away from both 10 and 20
            // and picks 10, pattern 3, while 22 picks 20, pattern 4. Negative values land on 0 and
            // values above 100 land on 100.
            if (Math.abs(PERCENTS[i] - percent) < Math.abs(PERCENTS[best] - percent)) {
                best = i;
            }
        }
        format.setPattern(PATTERNS[best]);
    }

    /**
     * How deep in nested destinations the text being resolved is; 0 in the main text.
     */
    public int nesting;

    /**
     * Writes the bytes that pairs of hex digits give; characters other than hex digits, such as
     * line breaks, are passed over, and an odd last digit is dropped.
     */
    public static void resolve(String hex, ByteArrayOutputStream target) {
        // high is -1 while no digit of the current pair has been read.
        int high = -1;
        for (int i = 0; i < hex.length(); i++) {
            int digit = Character.digit(hex.charAt(i), 16);
            if (digit < 0) {
                continue;
            }
            if (high < 0) {
                high = digit;
            } else {
                // Each pair gives a value from 0 to 255; for example, the digits a and f write
                // 0xaf.
                target.write(high << 4 | digit);
                high = -1;
            }
        }
    }

    /**
     * The next note reference of the note type after from, or before it when backward is set,
     * along the box chain; the walk stops at limit.
     */
    public static PageItem nextNote(PageItem from, boolean backward, int noteType, Object limit) {
        // Anything that is not a Widget has no chain to walk.
        if (!(from instanceof Widget)) {
            return null;
        }
        // The walk starts at the neighbour of from, so from itself is never returned and limit is
        // never examined; a null neighbour ends the search with null.
        for (Widget box = step((Widget) from, backward); box != null && box != limit; box = step(box, backward)) {
            if (box instanceof NoteReference && ((NoteReference) box).getNoteType() == noteType) {
                return (PageItem) box;
            }
        }
        return null;
    }

    private static Widget step(Widget box, boolean backward) {
        return backward ? box.prev : box.next;
    }

    /**
     * How text wraps around the piece when it is a drawing object (4 tight); 0 (inline) for any
     * other piece.
     */
    public static int getWrapType(Dimension piece) {
        // Also gives 0 for a drawing that has no frame.
        return piece instanceof Drawing && ((Drawing) piece).frame != null ? ((Drawing) piece).frame.getWrap().type : 0;
    }

    /**
     * Whether a piece of that kind ends a stretch of content: a section (2) or a table (4).
     */
    public static boolean isBoundary(int kind) {
        // A bit test, not an equality: any kind with the 2 or the 4 bit set counts, so 3 and 6 are
        // boundaries while 1 and 8 are not.
        return (kind & 6) != 0;
    }

    /**
     * Where the table is drawn among the lines: its own placement or that of the nearest table
     * around it that has one; null when none has.
     */
    public static LinePlacement findPlacement(LayoutState table) {
        // The table itself is checked first, then each parent; parents that are not LayoutState
        // are passed over.
        for (NodeBase node = table; node != null; node = node.parent) {
            if (node instanceof LayoutState && ((LayoutState) node).placement != null) {
                return ((LayoutState) node).placement;
            }
        }
        return null;
    }

    /**
     * Whether a line that starts with a piece of that type is left out of drawing: the piece is a
     * mark that ends a paragraph, cell, row or section, with nothing of its own to draw.
     */
    public static boolean isSkipped(int typeCode) {
        return Flags.isMarkerCode(typeCode);
    }

    /**
     * 0 for a visible box, 1 for a hidden one.
     */
    public static int getVisibility(Widget box) {
        return box.isVisible() ? 0 : 1;
    }

    /**
     * The shape the controls draw in the bounds, or null when there are none.
     */
    public static pdf.Shape resolve(pdf.Bounds bounds, pdf.ControlList controls) {
        // A non-empty list gives a region over the whole bounds, whatever the controls are.
        if (controls == null || controls.isEmpty()) {
            return null;
        }
        return new pdf.Region(bounds);
    }

    /**
     * The rank of the mark a node type stands for: 1 ends a paragraph (type 21537), 2 a table
     * cell, 3 a table row, 4 a table (type 16475), 5 a section; 0 for a node that is no mark.
     * A mark ends everything of lower rank too.
     */
    public static int getRank(int nodeType) {
        // Only two types are mapped here, 21537 to 1 and 16475 to 4; every other type gets 0.
        switch (nodeType) {
            case 21537:
                return 1;
            case 16475:
                return 4;
            default:
                return 0;
        }
    }

    public static boolean isContainerType(int nodeType) {
        return getRank(nodeType) > 0;
    }

    public static boolean isCellType(int nodeType) {
        // Needs rank 2 or more: 16475 passes, and 21537 does not.
        return getRank(nodeType) >= 2;
    }

    public static boolean isBodyType(int nodeType) {
        // Needs rank 5 or more; 16475, at rank 4, gives false.
        return getRank(nodeType) >= 5;
    }

    /**
     * The RTF border words by Word border line style, from 0 (none) to 27.
     */
    private static final String[] BORDER_WORDS = {"\\brdrnone", "\\brdrs", "\\brdrth", "\\brdrdb", "\\brdrs",
        "\\brdrhair", "\\brdrdot", "\\brdrdash", "\\brdrdashd", "\\brdrdashdd", "\\brdrtriple", "\\brdrtnthsg",
        "\\brdrthtnsg", "\\brdrtnthtnsg", "\\brdrtnthmg", "\\brdrthtnmg", "\\brdrtnthtnmg", "\\brdrtnthlg",
        "\\brdrthtnlg", "\\brdrtnthtnlg", "\\brdrwavy", "\\brdrwavydb", "\\brdrdashsm", "\\brdrdashdotstr",
        "\\brdremboss", "\\brdrengrave", "\\brdroutset", "\\brdrinset"};

    /**
     * Writes a border's line style word, width (\brdrw) and colour (\brdrcf, when it has one) to the
     * writer of an RTF save; a style out of range is written as a single line.
     */
    public static void applyBorder(ListReader save, BorderStyle border) {
        // The style word comes first, then \brdrw with the width, then the colour, in that order.
        RtfWriter writer = save.context;
        int style = border.id;
        // The id doubles as the index into BORDER_WORDS; a negative or too large id falls back to
        // \brdrs.
        writer.writeWord(style >= 0 && style < BORDER_WORDS.length ? BORDER_WORDS[style] : "\\brdrs");
        writer.writeValue(border.width, "\\brdrw");
        if (border.color != null) {
            // The colour goes through save.readProperty, and that result is the value written.
            writer.writeValue(save.readProperty(border.color), "\\brdrcf");
        }
    }

    /**
     * Writes a shading to the writer of an RTF save: the percentage of a percentage pattern in
     * hundredths (shadingWord), the background and foreground colours as colour table indexes, and
     * the word of any other pattern (patternWord, when not empty).
     */
    public static void applyShading(ListReader save, CodeBlockFormat shading, String shadingWord, String backgroundWord,
            String foregroundWord, String patternWord) {
        RtfWriter writer = save.context;
        // Each pattern code appears once in PATTERNS, so at most one percentage is written: code 5
        // sits at index 4 and writes 2500, which the reading applyShading turns back into pattern
        // 5.
        for (int i = 0; i < PATTERNS.length; i++) {
            if (PATTERNS[i] == shading.getCode()) {
                writer.writeValue(PERCENTS[i] * 100, shadingWord);
            }
        }
        // A colour that is null or not an RgbColor writes nothing.
        if (shading.background instanceof pdf.RgbColor) {
            writer.writeValue(save.readProperty((pdf.RgbColor) shading.background), backgroundWord);
        }
        if (shading.foreground instanceof pdf.RgbColor) {
            writer.writeValue(save.readProperty((pdf.RgbColor) shading.foreground), foregroundWord);
        }
        // patternWord must not be null; an empty string writes no pattern word.
        if (patternWord.length() != 0) {
            writer.writeWord(patternWord);
        }
    }
}
