/*
 * Decodes a format 4 cmap subtable into a code to glyph map. It reads the header and the four
 * parallel per-segment arrays, then walks the codes of each segment and puts every nonzero glyph
 * into mapping. Codes that resolve to glyph 0 are left out.
 */
package pdf;

/**
 * A format 4 cmap subtable read out: its language and its character to glyph map.
 */
public final class Format4Data {
    public int language;
    public ImageList mapping = new ImageList();

    /**
     * Reads the subtable at the record's offset.
     */
    public static Format4Data read(FontDataReader reader, CmapRecord record) {
        ByteStream base = reader.stream.base;
        base.seek(record.offset);
        Format4Data data = new Format4Data();
        // The format and length words are skipped.
        reader.readUInt16();
        reader.readUInt16();
        data.language = reader.readUInt16() & 0xFFFF;
        // The stored value is twice the segment count.
        int segments = (reader.readUInt16() & 0xFFFF) / 2;
        // Skips the three search hint words.
        reader.stream.readBytes(6);
        int[] ends = readArray(reader, segments);
        // Skips the reserved pad word between the end and start arrays.
        reader.readUInt16();
        int[] starts = readArray(reader, segments);
        int[] deltas = readArray(reader, segments);
        // Kept because each range offset counts bytes from its own slot in this array.
        long rangeStart = base.getPosition();
        int[] rangeOffsets = readArray(reader, segments);
        for (int s = 0; s < segments; s++) {
            // The code 0xFFFF closes the last segment and is never mapped.
            for (int code = starts[s]; code <= ends[s] && code != 0xFFFF; code++) {
                int glyph;
                if (rangeOffsets[s] == 0) {
                    // Addition binds before the mask, so the sum wraps to 16 bits: code 65 with
                    // delta 0xFFE3 gives 36.
                    glyph = code + deltas[s] & 0xFFFF;
                } else {
                    base.seek(rangeStart + s * 2 + rangeOffsets[s] + (code - starts[s]) * 2);
                    glyph = reader.readUInt16() & 0xFFFF;
                    if (glyph != 0) {
                        glyph = glyph + deltas[s] & 0xFFFF;
                    }
                }
                if (glyph != 0) {
                    data.mapping.put(code, glyph);
                }
            }
        }
        return data;
    }

    private static int[] readArray(FontDataReader reader, int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = reader.readUInt16() & 0xFFFF;
        }
        return values;
    }
}
