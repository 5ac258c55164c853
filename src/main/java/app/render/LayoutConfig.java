/*
 * Mutable page and column settings of a section. The one-element arrays cover the single column
 * case until more columns are set up. Both note numberings start at 1. hasRule picks the top or
 * the bottom rule flag.
 */
package app.render;

/**
 * Layout settings of a section: page size and margins, columns, and how notes are numbered.
 */
public class LayoutConfig extends LayoutMode {
    public int pageWidth;
    public int pageHeight;
    /** 0 for any paper. */
    public int paperKind;
    public int leftMargin;
    public int rightMargin;
    public int headerDistance;
    public int footerDistance;
    public int gutter;
    public int styleId;
    public boolean reversed;
    public boolean rightToLeft;
    /** 0 for one column, 1 for even columns. */
    public int columnMode;
    /**
     * Sized for one column; with more columns, these and the gap arrays need one slot per column.
     */
    public int[] columnWidths = new int[1];
    /** The spaces between columns. */
    public int[] segmentGaps = new int[1];
    /** The space after each column. */
    public int[] columnGaps = new int[1];
    /** How the columns are balanced against those of the section before, 0 or 1. */
    public int balanceMode;
    /** Whether a rule is drawn at the top and at the bottom of the section's columns. */
    public boolean topRule;
    public boolean bottomRule;
    public Object[] guideSet = new Object[1];
    public int viewMode;
    public boolean showGuides;
    /**
     * Numbering starts at 1 unless a section sets otherwise; the restart and format fields default
     * to 0.
     */
    public int footnoteStart = 1;
    public int footnoteRestart;
    public int footnoteFormat;
    public int endnoteStart = 1;
    public int endnoteRestart;
    public int endnoteFormat;

    public final boolean hasRule(boolean top) {
        return top ? this.topRule : this.bottomRule;
    }
}
