/*
 * Holds the layout settings that a node's style is laid out with.
 */
package app.render;

/**
 * The style a layout node is laid out with.
 */
public final class StyleRecord {
    /**
     * One shared instance with public mutable fields, so a change made to it is seen by every
     * user.
     */
    public static final StyleRecord DEFAULT = new StyleRecord();

    /** The style's layout mode; 50 and 51 are laid out the slow way. */
    public int mode;
    /** Whether the document asks for strict layout, and the Word version its layout follows. */
    public boolean strictMode;
    public int level;
    /** Whether hidden marks take no room. */
    public boolean hideMarks;
    /** Whether long lines wrap rather than widen their column. */
    public boolean wrapLines;
}
