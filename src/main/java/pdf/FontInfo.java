/*
 * Holds text layout settings as plain mutable fields; flags is a bit mask, so 0x3000 means no
 * wrapping together with clipping of overflowing lines. Alignment values outside 0 to 2 are not
 * rejected here.
 */
package pdf;

/**
 * How a text record's font lays out its text. Flags: 1 invalidates the render state, 0x1000 no
 * wrapping, 0x2000 clips lines that overflow, 0x4000 no clip to the bounds. Ascent and descent are the
 * share of the font size kept clear before and after each line; alignment 0 left, 1 centre, 2 right;
 * vertical alignment 0 top, 1 middle, 2 bottom.
 */
public final class FontInfo {
    public long flags;
    public float indent;
    public float ascent;
    public float descent;
    public int alignment;
    public int verticalAlignment;
    public int wrap;
    /**
     * Whether the text runs vertically, turned 90 degrees.
     */
    public boolean vertical;

    public final boolean isRightToLeft() {
        return this.vertical;
    }
}
