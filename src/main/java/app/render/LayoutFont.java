/*
 * Declares what a layout font must supply to measure with: text widths and indexed metrics.
 */
package app.render;

/**
 * A font as layout measures with it.
 */
public abstract class LayoutFont {
    public FontDescription description;

    public abstract int measureText(String text);

    /**
     * A metric of the font by index; 0 is the width of a space.
     */
    public abstract double getMetric(int index);
}
