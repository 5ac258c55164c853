/*
 * Static helpers for border kinds and style flags, with a shared table of default widths read by
 * kind.
 */
package app.render;

import pdf.BorderDefaults;

/**
 * The kinds of paragraph borders: 0 none, 1 above, 2 below, 3 a box around, 4 a box and the lines
 * between the paragraphs of a group.
 */
public final class BorderTypes {
    /**
     * The flag of a border style that is drawn between the nodes of a group.
     */
    public static final int BETWEEN = 0x100;
    public static final BorderDefaults DEFAULTS = new BorderDefaults(0, 4, 4, 4, 4);

    private BorderTypes() {
    }

    public static boolean isBox(int type) {
        return type == 3 || type == 4;
    }

    public static boolean isBetween(int style) {
        // Tests one bit, so a style value can carry the between flag next to its line-style bits;
        // for example, 0x101 counts as between.
        return (style & BETWEEN) != 0;
    }

    /**
     * The default width of the kind; 0 for an unknown kind.
     */
    public static int getWidth(int type) {
        // The range check makes negative or too-large kinds give 0 instead of throwing.
        return type >= 0 && type < DEFAULTS.widths.length ? DEFAULTS.widths[type] : 0;
    }
}
