/*
 * Wraps a byte array in a ParsableBuffer and adds big-endian and string reads over the inherited
 * position and data.
 */
package rtf;

import common.ParsableBuffer;
import java.nio.charset.Charset;

/**
 * A parsable buffer with the reads a section parser makes.
 */
public final class ByteParser extends ParsableBuffer {
    public ByteParser(byte[] data) {
        super(0, false);
        replace(data.length, data);
    }

    public void skipBytes(int count) {
        setPosition(this.position + count);
    }

    public int readUnsignedShort() {
        // Big-endian: the bytes 0x12 0x34 give 0x1234.
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    public long readUnsignedInt() {
        // The mask keeps all 32 bits as an unsigned value, so an int of -1 becomes 4294967295
        // instead of -1.
        return readInt() & 0xffffffffL;
    }

    /**
     * Reads length bytes into buffer from offset.
     */
    public void readBytes(int offset, int length, byte[] buffer) {
        readBytes(buffer, offset, length);
    }

    public String readString(int length, Charset charset) {
        // Decodes from the current position, then moves position forward by length bytes, not by
        // the number of characters decoded.
        String text = new String(this.data, this.position, length, charset);
        this.position += length;
        return text;
    }
}
