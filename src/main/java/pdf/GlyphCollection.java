/*
 * Keeps a font's outlines in font units by glyph index, together with the character lookup. It
 * hands out copies of the outlines scaled to another em size.
 */
package pdf;

import app.render.GlyphFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The glyphs of a font: their outlines in font units by glyph index, and the glyph index of each
 * character.
 */
public final class GlyphCollection {
    public final int unitsPerEm;
    public final ArrayList<GlyphOutline> outlines = new ArrayList<>();
    public final HashMap<Character, Integer> charToGlyph = new HashMap<>();

    public GlyphCollection(int unitsPerEm) {
        this.unitsPerEm = unitsPerEm;
    }

    /**
     * 0, the missing glyph, for a character the font lacks.
     */
    public final int getGlyphIndex(char c) {
        return this.charToGlyph.getOrDefault(c, 0);
    }

    /**
     * The outlines scaled to the em size of the format.
     */
    public final ArrayList<GlyphOutline> getOutlines(GlyphFormat format) {
        // The cast comes first to avoid integer division: 1000 units over 2048 gives about 0.488.
        float factor = (float) format.getUnitsPerEm() / this.unitsPerEm;
        ArrayList<GlyphOutline> result = new ArrayList<>(this.outlines.size());
        for (GlyphOutline outline : this.outlines) {
            // Each entry is a scaled copy, so the stored outlines stay in font units.
            result.add(outline.scaled(factor));
        }
        return result;
    }
}
