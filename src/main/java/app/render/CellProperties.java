/*
 * Cell settings layered over an optional base. Width, margins and flags are plain fields;
 * alignment and borders fall back to the base when unset; values keyed by id live in the inherited
 * map that getDirect and contains read. beforeChange only counts changes, so callers must call it
 * themselves before each edit.
 */
package app.render;

/**
 * Properties of a table cell: width, margins, shading, text direction, alignment and borders,
 * falling back to a base for alignment and borders. Each change is preceded by beforeChange. The
 * readers of Word files also keep them by id: 3010 and 3020 the widths, 3030 and 3040 vertical and
 * horizontal merging, 3050 to 3100 text flow, alignment and padding, 3110 to 3210 the borders and
 * 3170 the shading.
 */
public final class CellProperties extends LayoutMode {
    public final CellProperties base;
    public int changes;
    public int width;
    /** 0 auto, 1 fixed, 4 none. */
    public int widthType;
    public int marginLeft;
    public int marginTop;
    public int marginRight;
    public int marginBottom;
    public Object shading;
    public boolean flipped;
    public boolean verticalText;
    public boolean fixedLayout;
    public Alignment alignment;
    public Borders borders;
    public int outlineLevel;
    public int placementFlags;

    public CellProperties(CellProperties base) {
        // A null base makes this the root of the chain, where every fallback stops.
        this.base = base;
    }

    public CellProperties() {
        this(null);
    }

    /**
     * The value of id set on the cell itself, without defaults.
     */
    public final Object getDirect(int id) {
        return getOwn(id);
    }

    public final boolean contains(int id) {
        return containsKey(id);
    }

    /**
     * Counts a change about to be made.
     */
    public final void beforeChange() {
        // Only counts; nothing is recorded about what changed.
        this.changes++;
    }

    public final Alignment getAlignment() {
        // Walks up the chain until it finds a set alignment or reaches the root. If the alignment
        // is unset here and in the base but set in the base's base, that one is returned; if none
        // is set anywhere, the result is null.
        return this.alignment != null || this.base == null ? this.alignment : this.base.getAlignment();
    }

    /**
     * The borders, from the base when none are set here; lines with no style when neither has
     * any.
     */
    public final Borders getBorders() {
        // A cell with a base never stores borders of its own, so it returns the base's object,
        // which every cell layered on that base shares.
        if (this.borders == null) {
            if (this.base != null) {
                return this.base.getBorders();
            }
            // The root creates its borders once and keeps them, so repeated calls return the same
            // object.
            this.borders = new Borders(this, true);
        }
        return this.borders;
    }
}
