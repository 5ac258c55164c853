/*
 * Decodes shorts and ints from a ByteArraySource, with the byte order fixed once by the mode given
 * to the constructor.
 */
package util;

/**
 * Reads the fields of binary records, little-endian unless bigEndian is set (mode 0).
 */
public final class RecordReader {
    public final ByteArraySource source;
    public final boolean bigEndian;

    /**
     * mode 1 reads little-endian values, mode 0 big-endian ones.
     */
    public RecordReader(ByteArraySource source, int mode) {
        this.source = source;
        // Only mode 0 selects big-endian; every other value, not just 1, reads little-endian.
        this.bigEndian = mode == 0;
    }

    public final int remaining() {
        return this.source.remaining();
    }

    public final byte[] readBytes(int count) {
        return this.source.read(count);
    }

    public final short readShort() {
        byte[] b = readBytes(2);
        // Example: bytes 01 02 give 513 little-endian and 258 big-endian, and the cast makes FF FF
        // read as -1.
        return (short) (this.bigEndian ? (b[0] & 0xFF) << 8 | b[1] & 0xFF : b[0] & 0xFF | (b[1] & 0xFF) << 8);
    }

    public final int readInt() {
        byte[] b = readBytes(4);
        if (this.bigEndian) {
            return (b[0] & 0xFF) << 24 | (b[1] & 0xFF) << 16 | (b[2] & 0xFF) << 8 | b[3] & 0xFF;
        }
        return b[0] & 0xFF | (b[1] & 0xFF) << 8 | (b[2] & 0xFF) << 16 | (b[3] & 0xFF) << 24;
    }
}
