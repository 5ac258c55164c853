/*
 * Holds the plot area and the value ranges a chart is drawn with, and turns chart values into
 * packed plot points. It also works out the width of a bar when several bars share a category.
 */
package app.render;

import pdf.MapUtil;

/**
 * Maps chart values onto the plot area: x from xMin to xMax onto left to left + width, y from
 * yMin to yMax onto bottom to bottom - height. Line widths are multiplied by lineScale (a).
 */
public final class sC {
    public double xMin;
    public double xMax = 1;
    public double yMin;
    public double yMax = 1;
    public float left;
    public float bottom;
    public float width;
    public float height;
    public float lineScale = 1;

    public float a() {
        return lineScale;
    }

    /**
     * The width of one bar, in category widths, when count bars share a category with the gap
     * between categories and the overlap of bars given in percent.
     */
    public float a(int count, int gapWidth, int overlap) {
        // step is the part of a bar that the next bar does not cover; at 0 overlap it is a whole
        // bar.
        float step = 1 - overlap / 100f;
        // Example: 3 bars, gap 150 and overlap 0 give 1 / (2 * 1 + 1 + 1.5) = 1 / 4.5, about 0.222
        // of a category.
        return 1 / ((count - 1) * step + 1 + gapWidth / 100f);
    }

    /** The plot point of the value, packed; with swap, x runs up the plot and y across it. */
    public long u(double x, double y, boolean swap) {
        float across = (float) ((x - xMin) / (xMax - xMin));
        // across and up are fractions of each range, so a value at the range minimum gives 0 and
        // one at the maximum gives 1.
        float up = (float) ((y - yMin) / (yMax - yMin));
        if (swap) {
            float value = across;
            across = up;
            up = value;
        }
        // y is taken away from bottom, so larger values sit higher on the page.
        return MapUtil.pack(left + across * width, bottom - up * height);
    }
}
