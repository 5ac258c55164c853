/*
 * Colour and width are fixed at construction, while style can change later and starts at 0.
 */
package pdf;

/**
 * A line's colour, width and dash style (0 solid).
 */
public final class LineStyle {
    public final RgbColor color;
    public final float width;
    public int style;

    public LineStyle(RgbColor color, float width) {
        this.color = color;
        this.width = width;
    }
}
