/*
 * Stores an amount and a font, fixed at construction, plus a size and an anchor that callers set
 * afterwards; anchor starts at 0 and size at null.
 */
package app.render;

/**
 * An amount with a height rule: for a row the space before or after it, for a cell its span in
 * grid columns together with its measured size and vertical alignment.
 */
public final class Spacing {
    public final int amount;
    public final Font font;
    public Version2 size;
    public int anchor;

    public Spacing(int amount, Font font) {
        this.amount = amount;
        this.font = font;
    }
}
