/*
 * Pairs a font with its ascent and line height in points at one size; the values are fixed at
 * construction and the getters return them unchanged.
 */
package app.render;

import pdf.FontFace;

/**
 * Vertical metrics of a font at one size, in points.
 */
public final class FontMetrics {
    public final FontFace font;
    public final float ascent;
    public final float height;

    public FontMetrics(FontFace font, float ascent, float height) {
        this.font = font;
        this.ascent = ascent;
        this.height = height;
    }

    public final float getAscent() {
        return this.ascent;
    }

    public final float getHeight() {
        return this.height;
    }
}
