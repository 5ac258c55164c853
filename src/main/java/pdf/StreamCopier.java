/*
 * Reads and writes little-endian ints and shorts in byte arrays and copies streams in blocks.
 */
package pdf;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Byte buffer reads.
 */
public abstract class StreamCopier {
    /**
     * The little-endian int at offset: bytes 01 02 00 00 give 0x201.
     */
    public static int readInt(int offset, byte[] buffer) {
        // Only the top byte is left unmasked; its sign goes to bit 31, where it belongs anyway.
        return (buffer[offset] & 0xFF) | (buffer[offset + 1] & 0xFF) << 8 | (buffer[offset + 2] & 0xFF) << 16
                | buffer[offset + 3] << 24;
    }

    public static int readInt32(int offset, byte[] buffer) {
        return readInt(offset, buffer);
    }

    /**
     * The little-endian short at offset.
     */
    public static short readInt16(int offset, byte[] buffer) {
        // Bytes FE FF give (short) 0xFFFE, which is -2.
        return (short) ((buffer[offset] & 0xFF) | (buffer[offset + 1] & 0xFF) << 8);
    }

    /**
     * The four little-endian bytes of value: 0x201 gives 01 02 00 00.
     */
    public static byte[] toBytes(int value) {
        return new byte[] {(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }

    /**
     * Copies the rest of input into output.
     */
    public static void copy(InputStream input, OutputStream output) throws IOException {
        input.transferTo(output);
    }

    /**
     * Copies the rest of input into output.
     */
    public static void copy(InputStream input, ByteStream output) throws IOException {
        byte[] block = new byte[8192];
        // Stops at the end of input, where read returns -1; each block is written only up to the
        // count actually read.
        for (int n = input.read(block); n > 0; n = input.read(block)) {
            output.write(block, 0, n);
        }
    }
}
