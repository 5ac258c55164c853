/*
 * Plain holder of a chart line's look: the default colour, 0.75 points wide and solid unless
 * changed.
 */
package app.render;

import pdf.RgbColor;

/**
 * How a chart line is drawn: colour, width in points and dash style (0 solid).
 */
public final class s6 {
    public RgbColor color = RgbColor.DEFAULT_COLOR;
    public float width = 0.75f;
    public int dash;
}
