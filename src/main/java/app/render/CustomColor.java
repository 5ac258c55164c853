/*
 * Turns a colour given as three fractions into an RGB colour.
 */
package app.render;

import pdf.RgbColor;

/**
 * A colour by its red, green and blue, 0 to 1.
 */
public final class CustomColor extends ColorSpec {
    public double red;
    public double green;
    public double blue;

    @Override
    protected RgbColor base(Theme theme, RgbColor placeholder) {
        return new RgbColor((int) Math.round(this.red * 255), (int) Math.round(this.green * 255), (int) Math.round(this.blue * 255));
    }
}
