/*
 * Reads single bits of flags; flags 3 makes both keepWithNext and keepTogether true.
 */
package render;

/**
 * How a paragraph breaks across pages, as flags: 1 keep with next, 2 keep together, 8 widow and
 * orphan control.
 */
public class ParagraphFormat {
    public int flags;

    public final boolean keepWithNext() {
        return (this.flags & 1) != 0;
    }

    public final boolean keepTogether() {
        return (this.flags & 2) != 0;
    }
}
