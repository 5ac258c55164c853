/*
 * Mutable stroke settings; join starts at 0, and the paint is always a new SolidPaint of the given
 * colour.
 */
package graphics;

import pdf.RgbColor;

/**
 * How a path's outline is drawn; join 0 is miter, 1 bevel, 2 round.
 */
public final class Stroke {
    public SolidPaint paint;
    public float width;
    public int join;

    public Stroke(RgbColor color, float width) {
        this.paint = new SolidPaint(color);
        this.width = width;
    }
}
