/*
 * Looks up per-glyph advances in the inherited entries table, keyed by glyph id, and falls back to
 * the inherited fallback. ascent and descent are plain fields that the owner sets.
 */
package common;

import pdf.EntryTable;
import pdf.GlyphMetric;
import pdf.IntKeyHashMap;
import pdf.ToggleSettings;

/**
 * A font's metrics: its ascent and descent in font units, and, as the table it is, the advance
 * width of each glyph.
 */
public class FontMetrics extends EntryTable {
    public int ascent;
    public int descent;

    public FontMetrics(Object entries, Object fallback) {
        super(entries, fallback);
    }

    /**
     * The advance of a glyph; the fallback's for a glyph the table lacks, 0 with neither.
     */
    public final GlyphMetric getGlyph(int glyph) {
        // Entries of any other type count as no entry, so the fallback is used.
        Object value = this.entries instanceof IntKeyHashMap ? ((IntKeyHashMap) this.entries).get(glyph) : null;
        ToggleSettings metric = (ToggleSettings) (value != null ? value : this.fallback);
        // Only the width is taken, and the third GlyphMetric argument is always 0.
        return new GlyphMetric(glyph, metric != null ? metric.width : 0, 0);
    }
}
