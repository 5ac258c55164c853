/*
 * The colour reference is final, fixed when the paint is made.
 */
package graphics;

import pdf.RgbColor;

/**
 * A paint of one colour.
 */
public final class SolidPaint {
    public final RgbColor color;

    public SolidPaint(RgbColor color) {
        this.color = color;
    }
}
