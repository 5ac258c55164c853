/*
 * Bundles what laying out glyphs needs: glyphs and size fixed by the constructor, a replaceable
 * colour that starts at the default, fresh resources, and a private bounds measurer built with
 * both flags false and shared by every caller of getMeasurer.
 */
package app.render;

import pdf.BoundsCalculator;
import pdf.GlyphCollection;
import pdf.Resources;
import pdf.RgbColor;

/**
 * What glyphs of a text are laid out with: the font's glyphs, size and colour, the resources they
 * are drawn into, and the measurer of their bounds.
 */
public final class TextContext {
    public final GlyphCollection glyphs;
    public final FontSize fontSize;
    public RgbColor color = RgbColor.DEFAULT_COLOR;
    public final Resources resources = new Resources();
    private final BoundsCalculator measurer = new BoundsCalculator(false, false);

    public TextContext(GlyphCollection glyphs, FontSize fontSize) {
        this.glyphs = glyphs;
        this.fontSize = fontSize;
    }

    public final BoundsCalculator getMeasurer() {
        return this.measurer;
    }
}
