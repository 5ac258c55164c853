package pdf;

/**
 * Byte buffer reads.
 */
public abstract class StreamCopier {
    /**
     * The little-endian int at offset: bytes 01 02 00 00 give 0x201.
     */
    public static int readInt(int offset, byte[] buffer) {
        return (buffer[offset] & 0xFF) | (buffer[offset + 1] & 0xFF) << 8 | (buffer[offset + 2] & 0xFF) << 16
                | buffer[offset + 3] << 24;
    }
}
