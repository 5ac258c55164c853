/*
 * Adds an EffectBase to FontMetrics and offers the helper that appends one run of a /W width
 * array.
 */
package pdf;

import app.render.EffectBase;

/**
 * A CID font: its name, face and the effect that knows the glyphs used and the font writer.
 */
public final class CidFont extends FontMetrics {
    public EffectBase effect;

    public CidFont(String fontName, PixelBuffer pixels, EffectBase effect) {
        super(fontName, pixels);
        this.effect = effect;
    }

    /**
     * Appends a run of widths for consecutive glyphs from start to a /W array, such as
     * "3 [500 600] "; an empty run appends nothing.
     */
    public static void writeWidths(IntList widths, int start, StringBuilder builder) {
        if (widths.size == 0) {
            return;
        }
        // The widths are written through IntList's own text form, so IntList decides the spacing
        // inside the brackets. The trailing space separates this run from the next one.
        builder.append(start).append(" [").append(widths).append("] ");
    }
}
