package app.render;

/**
 * The character style of a piece of text, with the OpenType features it turns on: kerning from
 * a font size on, number spacing and form, and ligatures.
 */
public final class Style {
    /** The smallest font size, in half points, that is kerned; 0 for no kerning. */
    public int indent;
    /** The font size in half points. */
    public int size;
    /** Number spacing: 1 proportional, 2 tabular, else the font's default. */
    public int vertAlign;
    /** Number form: 1 lining, 2 old style, else the font's default. */
    public int underline;
    /** Ligature bits: 1 standard, 2 contextual, 4 historical, 8 discretionary. */
    public int effects;
    public boolean hidden;
    public Borders borders;

    /**
     * The font size that kerning is compared with.
     */
    public final int getLimit() {
        return this.size;
    }

    public final Borders getBorders() {
        if (this.borders == null) {
            this.borders = new Borders(this, false);
        }
        return this.borders;
    }
}
