/*
 * Builds a GlyphLoader over the font reader, then, for each glyph in the list, reads the bounding
 * box at the start of its glyf data.
 */
package truetype;

import pdf.FontDataReader;
import pdf.ImageList;
import pdf.IntKeyHashMap;
import pdf.MetricsTable;
import pdf.TableRecord;

/**
 * Reads glyph metrics from a TrueType font's glyf table: for each glyph its bounding box.
 */
public final class Host {
    private final GlyphLoader loader;

    public Host(MetricsTable reader, TableRecord loca, TableRecord glyf, boolean shortOffsets) {
        this.loader = new GlyphLoader((FontDataReader) reader, loca, glyf, shortOffsets);
    }

    /**
     * The bounding box (xMin, yMin, xMax, yMax) of each glyph of the list, keyed by glyph; an
     * empty glyph gets zeros. flags are the face's metrics flags, for callers that need more.
     */
    public IntKeyHashMap collectMetrics(int flags, ImageList glyphs) {
        IntKeyHashMap boxes = new IntKeyHashMap(0);
        FontDataReader reader = (FontDataReader) this.loader.reader;
        for (int i = 0; i < glyphs.size; i++) {
            int glyph = glyphs.keyAt(i);
            short[] box = new short[4];
            // Empty glyphs are never sought, so their box keeps the four zeros of the new array.
            if (this.loader.getGlyphLength(glyph) > 0) {
                this.loader.seekGlyph(glyph);
                // The glyph header opens with a 16-bit contour count, skipped here, ahead of the
                // four 16-bit box values.
                reader.readInt16();
                for (int j = 0; j < 4; j++) {
                    box[j] = reader.readInt16();
                }
            }
            // Each glyph gets its own array, so no two entries share a box.
            boxes.put(glyph, box);
        }
        return boxes;
    }
}
