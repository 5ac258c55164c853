/*
 * Sizes and writes a CFF INDEX from a list of byte arrays; getSize and writeTo both derive the
 * offset size from the total data length, so the two always agree.
 */
package pdf;

import java.util.List;

/**
 * A CFF INDEX: a count, the size of its offsets, the offsets and the objects' bytes.
 */
public final class IndexBlock {
    public final List<Object> items;

    public IndexBlock(List<Object> items) {
        this.items = items;
    }

    /**
     * The bytes an INDEX of count objects takes, their data being dataLength bytes: 2 when empty.
     */
    public static int sizeFor(int count, int dataLength) {
        // For 3 items of 10 bytes in all, the last offset is 11, so each offset takes 1 byte and
        // the size is 3 + 4 × 1 + 10 = 17.
        return count == 0 ? 2 : 3 + (count + 1) * offsetSize(dataLength) + dataLength;
    }

    private static int offsetSize(int dataLength) {
        // Offsets start at 1, so the largest one is dataLength + 1.
        int last = dataLength + 1;
        return last < 0x100 ? 1 : last < 0x10000 ? 2 : last < 0x1000000 ? 3 : 4;
    }

    private int dataLength() {
        int length = 0;
        for (Object item : this.items) {
            // Every item must be a byte array, or the cast throws.
            length += ((byte[]) item).length;
        }
        return length;
    }

    public final byte[] get(int index) {
        return (byte[]) this.items.get(index);
    }

    public final int getSize() {
        return sizeFor(this.items.size(), dataLength());
    }

    public final void writeTo(SectionWriter writer) {
        int count = this.items.size();
        if (count == 0) {
            // An empty INDEX is only a zero count.
            writer.writeBytes(new byte[2]);
            return;
        }
        int offSize = offsetSize(dataLength());
        byte[] head = new byte[3 + (count + 1) * offSize];
        head[0] = (byte) (count >> 8);
        head[1] = (byte) count;
        head[2] = (byte) offSize;
        int offset = 1;
        for (int i = 0; i <= count; i++) {
            for (int b = 0; b < offSize; b++) {
                // Each offset is written big-endian in offSize bytes.
                head[3 + i * offSize + b] = (byte) (offset >> 8 * (offSize - 1 - b));
            }
            if (i < count) {
                offset += ((byte[]) this.items.get(i)).length;
            }
        }
        writer.writeBytes(head);
        for (Object item : this.items) {
            writer.writeBytes((byte[]) item);
        }
    }
}
