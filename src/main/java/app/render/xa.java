/*
 * Builds a pdf LineStyle from an s6 line, letting a colour and a dash passed in take the place of
 * the line's own.
 */
package app.render;

import pdf.LineStyle;
import pdf.RgbColor;

/**
 * Chart drawing helpers.
 */
public final class xa {
    private xa() {
    }

    /**
     * The line style for a chart line: its colour (or color when given), its width times scale,
     * and dash (0 for the line's own dash style).
     */
    public static LineStyle x(s6 line, RgbColor color, float scale, int dash) {
        // A null color keeps the line's colour. The width is multiplied by scale, so 0.75 at scale
        // 2 gives 1.5.
        LineStyle style = new LineStyle(color != null ? color : line.color, line.width * scale);
        // dash 0 keeps the line's own dash style; any other value is used in its place.
        style.style = dash != 0 ? dash : line.dash;
        return style;
    }
}
