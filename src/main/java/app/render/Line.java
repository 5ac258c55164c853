/*
 * Holds one numbering level: its text, depth, character format, indents, tab, style and follow
 * setting, plus the cell properties used when it is laid out as a table cell. text starts empty
 * and styleId starts at TextStyle.NONE.
 */
package app.render;

/**
 * One level of a numbering block: its number text, start depth, character format and layout.
 * Laid out in a table, a line is a cell, kind 3, with the cell properties it was laid out with.
 */
public final class Line extends BlockItem {
    public CellProps properties = new CellProps();
    private String text = "";
    private int depth;
    /**
     * The character format object itself is never replaced; callers change it through
     * getCharFormat.
     */
    private final Position charFormat = new Position();
    public int alignment;
    public int numberFormat;
    public int leftIndent;
    public int tabPosition;
    public int firstLineIndent;
    public int styleId = TextStyle.NONE;
    public int follow;

    /**
     * Levels run from 0 to 8.
     */
    public static boolean isValidLevel(int level) {
        // Both ends are included: 0 and 8 pass, while -1 and 9 fail.
        return level >= 0 && level <= 8;
    }

    public final String getText() {
        return this.text;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final int getDepth() {
        return this.depth;
    }

    public final void setDepth(int depth) {
        this.depth = depth;
    }

    public final Position getCharFormat() {
        return this.charFormat;
    }

    @Override
    public int getKind() {
        return 3;
    }
}
