/*
 * Turns an outline's contours, each a flat array of x,y pairs, into one SVG path string with
 * rounded coordinates.
 */
package app.render;

import pdf.GlyphOutline;

/**
 * Writes outlines as SVG path data: each contour a move, then lines, closed with Z unless the
 * figures are to stay open. Coordinates keep the given number of decimals.
 */
public class PathFormatter {
    public final int decimals;

    public PathFormatter(int decimals) {
        this.decimals = decimals;
    }

    private String number(float value) {
        // Going through Float.toString keeps float noise out: 3.14159f becomes "3.14159", which
        // rounds HALF_UP to 3.14 at two decimals, and stripTrailingZeros then shortens 2.50 to
        // 2.5.
        java.math.BigDecimal number = new java.math.BigDecimal(Float.toString(value))
                .setScale(this.decimals, java.math.RoundingMode.HALF_UP).stripTrailingZeros();
        // Any value that rounds to zero is written as plain "0".
        return number.signum() == 0 ? "0" : number.toPlainString();
    }

    /**
     * Such as "M0,0L10,0L10,10Z".
     */
    public String format(GlyphOutline outline, boolean open) {
        StringBuilder sb = new StringBuilder();
        for (float[] contour : outline.contours) {
            // The loop steps over x,y pairs; an odd value left at the end of a contour is skipped.
            for (int i = 0; i + 1 < contour.length; i += 2) {
                sb.append(i == 0 ? 'M' : 'L').append(number(contour[i])).append(',').append(number(contour[i + 1]));
            }
            // A contour with fewer than two values writes nothing at all, not even a Z.
            if (!open && contour.length >= 2) {
                sb.append('Z');
            }
        }
        return sb.toString();
    }
}
