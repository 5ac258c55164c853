/*
 * Describes a shape's outline by width and colour; a new stroke starts with the default colour and
 * width 0.
 */
package app.render;

import pdf.RgbColor;

/**
 * The outline of a shape: its width, colour, and the shape it belongs to (owner, a PdfPage).
 */
public final class Stroke {
    public Object owner;
    public double width;
    public RgbColor color = RgbColor.DEFAULT_COLOR;

    public final double getWidth() {
        return this.width;
    }

    public final RgbColor getColor() {
        return this.color;
    }
}
