/*
 * A fill that paints with the single RgbColor fixed at construction.
 */
package pdf;

/**
 * Fills a target with one colour.
 */
public final class ColorFill {
    public final RgbColor color;

    public ColorFill(RgbColor color) {
        this.color = color;
    }
}
