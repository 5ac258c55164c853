/*
 * Holds per-glyph data in two loosely typed slots whose contents depend on kind. The reading
 * constructor fills values with advance and bearing pairs and extra with the bearings of the
 * glyphs past them. getMetric fills in those trailing glyphs. readCharsetRanges adds glyph to
 * string id entries to an ImageList that must already sit in values.
 */
package pdf;

import common.CffReader;

/**
 * A table of per-glyph values with a tail of extras: the hmtx table (metrics in values, the side
 * bearings of the glyphs past them in extra), the vmtx table (kind 4), or a CFF charset (kind 22:
 * glyph id to string id in values, the raw charset bytes in extra).
 */
public final class HmtxTable {
    public final int kind;
    public Object values;
    public Object extra;

    /**
     * values and extra stay null until a caller fills them, and the flag is ignored.
     */
    public HmtxTable(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * Reads an hmtx table from its start.
     */
    public HmtxTable(FontDataReader reader, int metricCount, int glyphCount) {
        this.kind = 0;
        LongHorMetric[] metrics = new LongHorMetric[metricCount];
        for (int i = 0; i < metricCount; i++) {
            // The advance is read unsigned and the side bearing signed.
            metrics[i] = new LongHorMetric(reader.readUInt16() & 0xFFFF, reader.readInt16());
        }
        // There are no extra bearings when there are at least as many metrics as glyphs.
        short[] bearings = new short[Math.max(0, glyphCount - metricCount)];
        for (int i = 0; i < bearings.length; i++) {
            bearings[i] = reader.readInt16();
        }
        this.values = metrics;
        this.extra = bearings;
    }

    /**
     * A glyph past the metrics has the last advance width and its own side bearing.
     */
    public LongHorMetric getMetric(int glyph) {
        LongHorMetric[] metrics = (LongHorMetric[]) this.values;
        if (glyph < metrics.length) {
            return metrics[glyph];
        }
        short[] bearings = (short[]) this.extra;
        int i = glyph - metrics.length;
        // With three metrics, glyph 5 takes metric 2's advance and bearings[2]; at least one
        // metric must exist.
        return new LongHorMetric(metrics[metrics.length - 1].advanceWidth, i < bearings.length ? bearings[i] : 0);
    }

    /**
     * Reads the ranges of a CFF charset of format 1 (one-byte range lengths) or 2 (two-byte), from
     * glyph 1 on, into the charset's map; returns the charset's length in bytes with its format
     * byte.
     */
    public static int readCharsetRanges(CffReader cff, int glyphCount, boolean format1, HmtxTable charset) {
        ImageList map = (ImageList) charset.values;
        // Starts at 1 to count the format byte.
        int size = 1;
        // Glyph 0 has no charset entry, so the ranges start at glyph 1.
        int glyph = 1;
        while (glyph < glyphCount) {
            int sid = ((FontDataReader) cff.data).readUInt16() & 0xFFFF;
            int left = format1 ? cff.readCard8() : ((FontDataReader) cff.data).readUInt16() & 0xFFFF;
            // A range covers left + 1 glyphs: sid 100 with left 2 gives glyphs 1 to 3 the ids 100
            // to 102.
            for (int i = 0; i <= left && glyph < glyphCount; i++) {
                map.append(glyph++, sid + i);
            }
            // Each range is a two-byte sid followed by a one-byte or two-byte count.
            size += format1 ? 3 : 4;
        }
        return size;
    }
}
