/*
 * A border line's style id, width and colour, optionally tied to an owner and key. isEmpty and
 * isVisible test the id against NONE and check the width.
 */
package app.render;

import pdf.RgbColor;

/**
 * One border line: its line style id and width.
 */
public final class BorderStyle {
    /**
     * Line style id of a border that draws nothing.
     */
    public static final int NONE = 0;

    public int id;
    public int width;

    public RgbColor color;
    /** What the border belongs to, and its key there; null for a free-standing border. */
    public cB owner;
    public int key;

    public BorderStyle() {
    }

    /**
     * Leaves id at NONE and width at 0, so a border made this way starts empty.
     */
    public BorderStyle(cB owner, int key) {
        this.owner = owner;
        this.key = key;
    }

    public BorderStyle(int id, int width, RgbColor color) {
        this.id = id;
        this.width = width;
        this.color = color;
    }

    public final boolean hasStyle(int style) {
        return this.id == style;
    }

    /**
     * Neither a line style nor a width is set, as for a new BorderStyle.
     */
    public final boolean isEmpty() {
        // Only the style and width count, so a border with just a colour set is still empty.
        return this.id == NONE && this.width == 0;
    }

    /**
     * A border shows only with a line style and a positive width.
     */
    public final boolean isVisible() {
        // For example, a style with width 0, or width 8 with style NONE, draws nothing; a negative
        // width hides the border too.
        return this.id != NONE && this.width > 0;
    }
}
