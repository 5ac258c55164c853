/*
 * Reads the whole loca table into a LocaTable once, leaving the reader just past it; seekGlyph
 * later moves that same reader into glyf, and getGlyphLength subtracts neighbouring offsets.
 */
package truetype;

import pdf.FontDataReader;
import pdf.LocaTable;
import pdf.TableRecord;

/**
 * Finds the data of each glyph of a TrueType font: it reads the loca table once, then seeks the
 * reader to a glyph in the glyf table.
 */
public class GlyphLoader {
    public final Object reader;
    public final Object locations;
    public final boolean shortOffsets;
    private final TableRecord glyf;

    public GlyphLoader(FontDataReader reader, TableRecord loca, TableRecord glyf, boolean shortOffsets) {
        this.reader = reader;
        this.glyf = glyf;
        this.shortOffsets = shortOffsets;
        LocaTable table = new LocaTable();
        table.shortFormat = shortOffsets;
        // Table offsets are unsigned 32-bit, so the mask widens them to a long with no sign.
        reader.stream.base.seek(loca.offset & 0xFFFFFFFFL);
        // Short entries take 2 bytes and long ones 4, so a 10-byte short loca holds 5 offsets.
        int count = (int) ((loca.length & 0xFFFFFFFFL) / (shortOffsets ? 2 : 4));
        for (int i = 0; i < count; i++) {
            // The short form stores half the offset, so it is doubled: a stored 0x20 means byte
            // 0x40 of glyf.
            table.offsets.add(shortOffsets ? (reader.readUInt16() & 0xFFFF) * 2 : reader.readInt32());
        }
        this.locations = table;
    }

    public void seekGlyph(int glyph) {
        int offset = ((LocaTable) this.locations).offsets.get(glyph);
        ((FontDataReader) this.reader).stream.base.seek((this.glyf.offset & 0xFFFFFFFFL) + (offset & 0xFFFFFFFFL));
    }

    /**
     * 0 for an empty glyph or one past the end of the table.
     */
    public int getGlyphLength(int glyph) {
        pdf.IntList offsets = ((LocaTable) this.locations).offsets;
        // The next entry marks where this glyph ends, so equal neighbours give 0; the last entry
        // has no follower.
        return glyph + 1 < offsets.size ? offsets.get(glyph + 1) - offsets.get(glyph) : 0;
    }
}
