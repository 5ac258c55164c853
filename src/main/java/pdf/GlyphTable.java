/*
 * Serves two roles: a list of size-variant glyph ids read by index, and a font's glyph table
 * looked up by code point. A lookup by character first tries charToGlyph, then each mapper in turn
 * until one yields a different code that is mapped. The nested GlyphRecord reads one VDMX group
 * and derives its scales.
 */
package pdf;

import java.util.ArrayList;

/**
 * Glyph ids of the size variants of one character, from the smallest up; id 0 marks a missing
 * variant. A mirrored table stands for the closing character.
 * <p>
 * As a font's glyph table (made with a kind) it holds each glyph's metrics by index (byIndex) and
 * by character (charToGlyph), both SparseLists, and the mappers that give a missing character
 * another one to look for.
 */
public final class GlyphTable implements GlyphSet {
    public final int[] ids;
    public boolean mirrored;
    public Object charToGlyph;
    public Object byIndex;
    public ArrayList mappers = new ArrayList();
    public GlyphMetric notDef;

    public GlyphTable(int[] ids) {
        this.ids = ids;
    }

    /**
     * A font's glyph table; kind 1 for a TrueType or OpenType font.
     */
    public GlyphTable(int kind) {
        // The kind is not kept, and ids is left empty, so get always returns 0 for this table.
        this.ids = new int[0];
    }

    /**
     * 0 past the last variant.
     */
    public final int get(int index) {
        // With ids {5, 9}, get(1) is 9 and get(2) is 0.
        return index < this.ids.length ? this.ids[index] : 0;
    }

    public static boolean isEmpty(int glyphId) {
        return glyphId == 0;
    }

    /**
     * Shows the character with the glyph of that index.
     */
    public final void mapChar(int codePoint, int glyph) {
        ((SparseList) this.charToGlyph).put(false, ((SparseList) this.byIndex).get(glyph), codePoint);
    }

    /**
     * The glyph shown for the character, or for the first other character a mapper gives; null
     * when there is none.
     */
    public final GlyphMetric getByChar(int codePoint) {
        GlyphMetric glyph = (GlyphMetric) ((SparseList) this.charToGlyph).get(codePoint);
        // Stops at the first mapper that finds a glyph.
        for (int i = 0; glyph == null && i < this.mappers.size(); i++) {
            int other = ((DefaultCharMapper) this.mappers.get(i)).map(codePoint);
            // A mapper that returns the same code is skipped, since that lookup has already
            // failed.
            if (other != codePoint) {
                glyph = (GlyphMetric) ((SparseList) this.charToGlyph).get(other);
            }
        }
        return glyph;
    }

    @Override
    public final boolean contains(int codePoint, boolean substitute) {
        // Without substitute, only the direct map counts.
        return substitute ? getByChar(codePoint) != null : ((SparseList) this.charToGlyph).get(codePoint) != null;
    }

    /**
     * A group of a VDMX table: for each pixel height the largest and smallest y (as GlyphPoints),
     * and the scales (in 2048ths of the height) that best predict them.
     */
    public static final class GlyphRecord {
        public Object points;
        public short upperScale;
        public short lowerScale;

        /**
         * Reads a group from its start: count, first and last size, then the entries. The scales
         * are taken from the largest height.
         */
        public static GlyphRecord read(DataInput2 input) {
            GlyphRecord record = new GlyphRecord();
            // The count is read unsigned, so values above 32767 stay positive.
            int count = input.readShort() & 0xFFFF;
            // One short covers the one-byte first and last sizes.
            input.readShort();
            GlyphPoint[] points = new GlyphPoint[count];
            for (int i = 0; i < count; i++) {
                // Each entry is read as height, largest y and smallest y, in that order.
                points[i] = new GlyphPoint(input.readShort(), input.readShort(), input.readShort());
            }
            record.points = points;
            if (count > 0) {
                GlyphPoint last = points[count - 1];
                // The height is read unsigned and kept at least 1, so a zero height cannot divide
                // by zero.
                int height = Math.max(1, last.height & 0xFFFF);
                // Height 12 with upper 10 gives round(1706.67) = 1707.
                record.upperScale = (short) Math.round(last.upper * 2048.0 / height);
                // Negated so that a negative smallest y gives a positive scale: lower -3 at height
                // 12 gives 512.
                record.lowerScale = (short) Math.round(-last.lower * 2048.0 / height);
            }
            return record;
        }
    }
}
