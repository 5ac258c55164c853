/*
 * Measures math glyphs and text for a font size. Glyph boxes are stored per em and scaled by the
 * size on each call, and anything without a stored box falls back to averageAdvance.
 */
package app.render;

import java.util.HashMap;
import pdf.Bounds;
import pdf.GlyphPath;

/**
 * Glyph boxes of the math font in em units, by glyph id; a glyph not listed, and plain text, are
 * measured with the average advance.
 */
public final class GlyphSource {
    public final HashMap<Integer, Bounds> glyphs = new HashMap<>();
    public float averageAdvance = 0.5f;

    public final Bounds getBounds(GlyphPath path) {
        return path.bounds;
    }

    public final Bounds glyphBox(int glyphId, float size) {
        Bounds em = this.glyphs.get(glyphId);
        if (em == null) {
            // An unknown glyph is averageAdvance wide and size tall from the origin: size 12 with
            // the default 0.5 gives 6 by 12.
            return new Bounds(0, 0, this.averageAdvance * size, size);
        }
        return new Bounds(em.x * size, em.y * size, em.width * size, em.height * size);
    }

    public final float textWidth(String text, float size) {
        // Every char counts the same, so a surrogate pair counts as two characters.
        return text.length() * this.averageAdvance * size;
    }
}
