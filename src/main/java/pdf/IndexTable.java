/*
 * Reads either a TrueType collection header through a FontDataReader or a CFF INDEX through a
 * CffReader, and encodes byte arrays back into an INDEX. offsets stays empty unless a collection
 * header was read, and only read fills items.
 */
package pdf;

import java.util.ArrayList;

import common.CffReader;

/**
 * A table of offsets: the header of a TrueType collection (the offset of each font in the file),
 * or a CFF INDEX (a list of byte strings). count is the number of fonts or items.
 */
public final class IndexTable {
    public Object reader;
    public Object offsets = new int[0];
    public int count;
    public final ArrayList<byte[]> items = new ArrayList<>();
    private boolean collection;

    private IndexTable() {
    }

    /**
     * Reads a collection header ("ttcf") at the reader's position; for a single font the position
     * is left where it was.
     */
    public IndexTable(FontDataReader reader) {
        this.reader = reader;
        ByteStream base = reader.stream.base;
        long start = base.getPosition();
        // 0x74746366 is the tag "ttcf" read big-endian; anything else is not a collection, so the
        // position goes back and the font can be read from its start.
        if (reader.readInt32() != 0x74746366) {
            base.seek(start);
            return;
        }
        this.collection = true;
        // Skips the version.
        reader.readInt32();
        this.count = reader.readInt32();
        int[] fontOffsets = new int[this.count];
        for (int i = 0; i < this.count; i++) {
            fontOffsets[i] = reader.readInt32();
        }
        this.offsets = fontOffsets;
    }

    public boolean isCollection() {
        return this.collection;
    }

    /**
     * Reads a CFF INDEX: its count, offset size, offsets and data.
     */
    public static IndexTable read(CffReader cff) {
        IndexTable index = new IndexTable();
        index.reader = cff;
        FontDataReader data = (FontDataReader) cff.data;
        // The count takes two bytes and is masked to stay non-negative; a count of 0 has no offset
        // size and no offsets.
        index.count = data.readUInt16() & 0xFFFF;
        if (index.count == 0) {
            return index;
        }
        int offSize = cff.readCard8();
        // There are count + 1 offsets of offSize bytes each, big-endian; item i runs from offset i
        // to offset i + 1, so its length is their difference.
        int[] positions = new int[index.count + 1];
        for (int i = 0; i <= index.count; i++) {
            int value = 0;
            for (int j = 0; j < offSize; j++) {
                value = value << 8 | cff.readCard8();
            }
            positions[i] = value;
        }
        for (int i = 0; i < index.count; i++) {
            index.items.add(cff.readBytes(positions[i + 1] - positions[i]));
        }
        return index;
    }

    public byte[] getItem(int index) {
        return this.items.get(index);
    }

    /**
     * Writes items as a CFF INDEX with 4-byte offsets.
     */
    public static byte[] encode(ArrayList items) {
        if (items.isEmpty()) {
            return new byte[2];
        }
        int size = 0;
        for (Object item : items) {
            size += ((byte[]) item).length;
        }
        java.nio.ByteBuffer out = java.nio.ByteBuffer.allocate(3 + (items.size() + 1) * 4 + size);
        // Offsets are always 4 bytes, whatever the data size; ByteBuffer writes big-endian by
        // default.
        out.putShort((short) items.size()).put((byte) 4);
        int offset = 1;
        // For items of 2 and 3 bytes the offsets are 1, 3 and 6, and the result is 3 + 12 + 5 = 20
        // bytes.
        out.putInt(offset);
        for (Object item : items) {
            offset += ((byte[]) item).length;
            out.putInt(offset);
        }
        for (Object item : items) {
            out.put((byte[]) item);
        }
        return out.array();
    }
}
