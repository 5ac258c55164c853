/*
 * Carries a paragraph's layout settings plus a frozen flag. build freezes a style in place and
 * returns it, and ensureMutable is the check that throws for a frozen style; setters such as
 * setFlag do not call it themselves. copyOf gives an unfrozen copy that can be changed, sharing
 * borders, tabs and frame with its source.
 */
package app.render;

/**
 * Paragraph style of a story or a paragraph mark. A built style is frozen; changes go to a copy
 * made with copyOf.
 */
public final class StyleProps {
    /** Flag bits: 4 keep together, 8, 32 page break before, 65536 keep with next, 131072, 262144. */
    public int flags;
    /** 0 for a style that is applied whole; 1 for one of which only part applies. */
    public int mode;
    public int level;
    /** A level that differs from level, or -1. */
    public int levelOverride = -1;
    public int outlineLevel;
    public int alignment;
    public int spaceBefore;
    public int spaceAfter;
    public int leftIndent;
    public int rightIndent;
    public int firstLineIndent;
    /** Levels waiting to be given to the story, or -1. */
    public int indentCount = -1;
    public int depthCount = -1;
    public StyleBorders borders;
    public StyleTabs tabs;
    public StyleFrame frame;
    private boolean frozen;

    public static StyleProps copyOf(StyleProps style) {
        StyleProps copy = new StyleProps();
        // A null source gives a fresh default copy, with levelOverride, indentCount and depthCount
        // at -1.
        if (style != null) {
            copy.flags = style.flags;
            copy.mode = style.mode;
            copy.level = style.level;
            copy.levelOverride = style.levelOverride;
            copy.outlineLevel = style.outlineLevel;
            copy.alignment = style.alignment;
            copy.spaceBefore = style.spaceBefore;
            copy.spaceAfter = style.spaceAfter;
            copy.leftIndent = style.leftIndent;
            copy.rightIndent = style.rightIndent;
            copy.firstLineIndent = style.firstLineIndent;
            copy.indentCount = style.indentCount;
            copy.depthCount = style.depthCount;
            copy.borders = style.borders;
            copy.tabs = style.tabs;
            // frozen is not copied, so a copy of a built style can be changed.
            copy.frame = style.frame;
        }
        return copy;
    }

    public static StyleProps build(StyleProps style) {
        // The same object is returned, not a copy, so every holder of it sees it as frozen.
        style.frozen = true;
        return style;
    }

    public void ensureMutable() {
        if (this.frozen) {
            throw new IllegalStateException("The style is frozen.");
        }
    }

    public void setFlag(int flag, boolean on) {
        // Sets or clears the bits of flag: flags 4 with setFlag(32, true) gives 36, and then
        // setFlag(4, false) gives 32.
        this.flags = on ? this.flags | flag : this.flags & ~flag;
    }

    public boolean isKeepWithNext() {
        return (this.flags & 65536) != 0;
    }

    public boolean isKeepTogether() {
        return (this.flags & 4) != 0;
    }

    public boolean isPageBreakBefore() {
        return (this.flags & 32) != 0;
    }

    public StyleBorders getBorders() {
        return this.borders;
    }

    public StyleTabs getTabs() {
        return this.tabs;
    }

    public StyleFrame getFrame() {
        return this.frame;
    }
}
