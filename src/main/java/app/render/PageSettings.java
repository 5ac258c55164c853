/*
 * Holds math layout settings with their starting values.
 */
package app.render;

/**
 * Document-wide math settings: breaks at binary operators, justification, spacing in twips,
 * limits placement, margins and the math font.
 */
public final class PageSettings {
    public int breakBinary;
    public int breakBinarySub;
    public int defaultJustification;
    public boolean displayDefaults = true;
    public int interSpacing;
    public int integralLimits;
    public int intraSpacing;
    public int leftMargin;
    /**
     * New settings start with the font Cambria Math and display defaults turned on.
     */
    public String mathFont = "Cambria Math";
    public int naryLimits;
    public int postSpacing;
    public int preSpacing;
    public int rightMargin;
    public boolean smallFraction;
    /**
     * The wrap indent starts at 1440, and every other number starts at 0 until set.
     */
    public int wrapIndent = 1440;
    public boolean wrapRight;
}
