/*
 * Mutable layout state for one paragraph, updated by apply. apply records the paragraph, the
 * current and previous level, and whether the paragraph starts its page. apply leaves the wrap
 * flags and allowSplit alone; they are plain fields.
 */
package app.render;

/**
 * How far a paragraph is laid out on its page: its level, the position it must end by. Also how
 * notes wrap around it (mode, active, disabled) and whether it may be split.
 */
public final class WrapState {
    /**
     * The paragraph last fitted.
     */
    public ParagraphLayout paragraph;
    /**
     * -1 until a first level is applied.
     */
    public int level = -1;
    /**
     * Holds the level that the last accepted apply replaced; it is -1 after the first one.
     */
    public int previousLevel = -1;
    public boolean atStart;
    public int mode;
    public boolean active;
    public boolean disabled;
    public boolean allowSplit = true;

    public int getLevel() {
        return this.level;
    }

    /**
     * Fits the paragraph to level; atStart tells whether it starts its page. Returns whether the
     * level changed; the first level applied is no change. When shrinking, the level may only go
     * down and not below 0; otherwise nothing changes and false is returned.
     */
    public boolean apply(ParagraphLayout paragraph, int level, boolean atStart, boolean shrinking) {
        // The paragraph is recorded even when the call is refused below.
        this.paragraph = paragraph;
        // When shrinking, going from 5 to 3 is accepted, but 3 to 3 or 3 to 5 is refused. While
        // the level is still -1, every shrinking call is refused.
        if (shrinking && (level < 0 || level >= this.level)) {
            return false;
        }
        // Going from -1 to 4 returns false, while going from 4 to 6 returns true.
        boolean changed = this.level >= 0 && level != this.level;
        this.previousLevel = this.level;
        this.level = level;
        this.atStart = atStart;
        return changed;
    }
}
