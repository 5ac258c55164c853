/*
 * Parses an hdmx table from a DataInput2 into one GlyphEntry per record, reading the fields in
 * table order.
 */
package pdf;

/**
 * An hdmx (horizontal device metrics) table: its version, the size of each record and the
 * records.
 */
public final class FontTableIndex {
    public short version;
    public int recordSize;
    public GlyphEntry[] records;

    /**
     * Reads the table; each record is padded to recordSize bytes.
     */
    public static FontTableIndex read(DataInput2 input, int numGlyphs) {
        FontTableIndex table = new FontTableIndex();
        table.version = input.readShort();
        int count = input.readShort();
        table.recordSize = input.readInt();
        table.records = new GlyphEntry[count];
        for (int i = 0; i < count; i++) {
            GlyphEntry record = new GlyphEntry();
            record.pixelSize = input.source.readByte();
            record.maxWidth = input.source.readByte();
            // Each record holds one width byte per glyph, so numGlyphs must match the font.
            record.widths = input.source.readBytes(numGlyphs);
            // Skips the padding after the two header bytes and the widths: 5 glyphs in 8-byte
            // records skip 1 byte, and Math.max avoids a negative skip.
            input.source.readBytes(Math.max(0, table.recordSize - 2 - numGlyphs));
            table.records[i] = record;
        }
        return table;
    }
}
