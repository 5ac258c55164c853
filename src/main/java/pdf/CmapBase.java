/*
 * Holds one character-to-glyph map with its platform, encoding and language, and writes it out as
 * a complete cmap table. toBytes writes the table header and one encoding record, then picks
 * format 12 or format 4 by the highest character code. Each format builder walks the map in key
 * order and merges runs of consecutive codes into groups or segments. The map must be set before
 * toBytes, and its keys must ascend, because both the choice of format and the merging rely on
 * that order.
 */
package pdf;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/**
 * Base of the character-map tables: the table's format number and its source; as a font's cmap
 * it holds the character to glyph map of one subtable with its platform, encoding and language.
 */
public abstract class CmapBase {
    public final int format;
    public final TableSource source;
    /**
     * Keys are character codes and values are Integer glyph ids; the field is null until a caller
     * sets it.
     */
    public ImageList mapping;
    public int platformId;
    public int encodingId;
    public int language;

    public CmapBase(int format, TableSource source) {
        this.format = format;
        this.source = source;
    }

    /**
     * The first Windows (platform 3) subtable with this encoding and format, or null.
     */
    public static CmapRecord findSubtable(CmapRecord[] records, int encodingId, int format) {
        // Records are checked in array order, so the earliest match wins even when later records
        // also fit.
        for (CmapRecord record : records) {
            if (record.platformId == 3 && record.encodingId == encodingId && record.format == format) {
                return record;
            }
        }
        return null;
    }

    /**
     * Whether the map is a symbol font's (Windows symbol encoding).
     */
    public boolean isSymbol() {
        return this.platformId == 3 && this.encodingId == 0;
    }

    /**
     * A cmap table with the map as its one subtable: format 4, or format 12 (platform 3 encoding
     * 10) when a character lies past U+FFFF.
     */
    public byte[] toBytes() {
        ImageList map = this.mapping;
        // Only the last key is checked, so this needs keys in ascending order; an empty map always
        // takes format 4.
        boolean full = map.size > 0 && map.keyAt(map.size - 1) > 0xFFFF;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteBuffer head = ByteBuffer.allocate(12);
        // Table version 0, followed by a count of one encoding record.
        head.putShort((short) 0).putShort((short) 1);
        // The subtable offset is 12: four bytes of header plus one eight-byte encoding record. A
        // format 12 table is always labelled platform 3, encoding 10, whatever the map's own ids
        // are.
        head.putShort((short) (full ? 3 : this.platformId)).putShort((short) (full ? 10 : this.encodingId)).putInt(12);
        out.write(head.array(), 0, 12);
        byte[] sub = full ? format12(map) : format4(map);
        out.write(sub, 0, sub.length);
        return out.toByteArray();
    }

    private byte[] format12(ImageList map) {
        java.util.ArrayList<int[]> groups = new java.util.ArrayList<>();
        for (int i = 0; i < map.size; i++) {
            int code = map.keyAt(i);
            int glyph = (Integer) map.valueAt(i);
            int[] last = groups.isEmpty() ? null : groups.get(groups.size() - 1);
            // A code extends the last group when it directly follows the group's end and its glyph
            // keeps the same step; codes 0x10000 to 0x10002 with glyphs 10 to 12 become one group
            // {0x10000, 0x10002, 10}.
            if (last != null && last[1] + 1 == code && last[2] + code - last[0] == glyph) {
                last[1] = code;
            } else {
                groups.add(new int[] {code, code, glyph});
            }
        }
        // Sixteen header bytes, plus twelve per group for start, end and first glyph.
        ByteBuffer out = ByteBuffer.allocate(16 + groups.size() * 12);
        // The length field is the size of the whole subtable, taken from the buffer's capacity.
        out.putShort((short) 12).putShort((short) 0).putInt(out.capacity()).putInt(this.language).putInt(groups.size());
        for (int[] g : groups) {
            out.putInt(g[0]).putInt(g[1]).putInt(g[2]);
        }
        return out.array();
    }

    private byte[] format4(ImageList map) {
        java.util.ArrayList<int[]> segments = new java.util.ArrayList<>();
        for (int i = 0; i < map.size; i++) {
            int code = map.keyAt(i);
            // Format 4 holds only codes below 0xFFFF; larger codes are dropped here, and 0xFFFF is
            // kept for the closing segment.
            if (code >= 0xFFFF) {
                continue;
            }
            // The delta is glyph minus code, and a segment holds codes that share one delta, so
            // 65, 66 and 67 mapped to 3, 4 and 5 give the single segment {65, 67, -62}.
            int delta = (Integer) map.valueAt(i) - code;
            int[] last = segments.isEmpty() ? null : segments.get(segments.size() - 1);
            if (last != null && last[1] + 1 == code && last[2] == delta) {
                last[1] = code;
            } else {
                segments.add(new int[] {code, code, delta});
            }
        }
        // Format 4 requires a last segment that ends at 0xFFFF; delta 1 wraps that code to glyph
        // 0.
        segments.add(new int[] {0xFFFF, 0xFFFF, 1});
        int count = segments.size();
        int searchRange = 2;
        int entrySelector = 0;
        while (searchRange * 2 <= count * 2) {
            searchRange *= 2;
            entrySelector++;
        }
        ByteBuffer out = ByteBuffer.allocate(16 + count * 8);
        // Length and language are written as 16-bit values, so a language above 0xFFFF keeps only
        // its low bits.
        out.putShort((short) 4).putShort((short) out.capacity()).putShort((short) this.language);
        // segCountX2 is twice the segment count, followed by the binary-search fields computed in
        // the loop above.
        out.putShort((short) (count * 2)).putShort((short) searchRange).putShort((short) entrySelector).putShort((short) (count * 2 - searchRange));
        // The arrays come in the order format 4 expects: all end codes, a zero reserved pad, all
        // start codes, all deltas, then the range offsets.
        for (int[] s : segments) {
            out.putShort((short) s[1]);
        }
        out.putShort((short) 0);
        for (int[] s : segments) {
            out.putShort((short) s[0]);
        }
        for (int[] s : segments) {
            // The cast keeps the delta modulo 65536, which matches the arithmetic format 4 uses
            // when it adds the delta to a code.
            out.putShort((short) s[2]);
        }
        // Zero range offsets make every segment map through its delta alone.
        for (int i = 0; i < count; i++) {
            out.putShort((short) 0);
        }
        return out.array();
    }
}
