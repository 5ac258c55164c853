/*
 * A plain holder: radius starts at 0 and color at null, which means no fill colour.
 */
package app.render;

import pdf.RgbColor;

/**
 * The radius of a blur in pixels, and the colour given to fully transparent pixels before blurring
 * (if any), so that edges keep their colour instead of darkening.
 */
public final class BlurSettings {
    public double radius;
    public RgbColor color;
}
