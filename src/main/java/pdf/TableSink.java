package pdf;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Collects the tables of a TrueType font and writes them as an sfnt file: the header, the table
 * directory in tag order with checksums, then each table padded to four bytes.
 */
public class TableSink {
    public int version = 0x10000;
    public final MapImpl tables = new MapImpl(true);

    /**
     * Replaces a table already added under the tag.
     */
    public void addTable(String tag, byte[] data) {
        this.tables.put(tag, data);
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public byte[] toBytes() {
        ArrayList<String> tags = new ArrayList<>(this.tables.keys);
        Collections.sort(tags);
        int count = tags.size();
        int searchRange = 1;
        int entrySelector = 0;
        while (searchRange * 2 <= count) {
            searchRange *= 2;
            entrySelector++;
        }
        ByteSink out = new ByteSink(0);
        int32(out, this.version);
        int16(out, count);
        int16(out, searchRange * 16);
        int16(out, entrySelector);
        int16(out, count * 16 - searchRange * 16);
        int offset = 12 + count * 16;
        for (String tag : tags) {
            byte[] data = (byte[]) this.tables.get(tag);
            out.write(tag.getBytes(StandardCharsets.ISO_8859_1), 0, 4);
            int32(out, checksum(data));
            int32(out, offset);
            int32(out, data.length);
            offset += (data.length + 3) & ~3;
        }
        for (String tag : tags) {
            byte[] data = (byte[]) this.tables.get(tag);
            out.write(data, 0, data.length);
            out.write(new byte[3], 0, -data.length & 3);
        }
        return out.toByteArray();
    }

    /**
     * Writes the font to target, which must be a ByteStream.
     */
    public void writeTo(core.InputSource target) {
        byte[] bytes = toBytes();
        ((ByteStream) target).write(bytes, 0, bytes.length);
    }

    private static void int32(ByteSink out, int value) {
        out.write(new byte[] {(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value}, 0, 4);
    }

    private static void int16(ByteSink out, int value) {
        out.write(new byte[] {(byte) (value >> 8), (byte) value}, 0, 2);
    }

    private static int checksum(byte[] data) {
        return TableEntry.checksum(data.length, data);
    }
}
