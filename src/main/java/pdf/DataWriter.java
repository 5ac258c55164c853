/*
 * Writes through a BinaryStream made over the given stream at position 0; single bytes and 16-bit
 * values pass through it one byte at a time.
 */
package pdf;

/**
 * Writes bytes and big-endian numbers to a stream; out gives the stream and its position.
 */
public class DataWriter {
    public final BinaryStream out;

    public DataWriter(ByteStream stream) {
        this.out = new BinaryStream(stream, 0);
    }

    public final void writeByte(byte value) {
        this.out.writeByte(value);
    }

    public final void writeUInt16(int value) {
        // High byte first: 0x1234 is written as 12 34, and bits above the low 16 are dropped.
        this.out.writeByte((byte) (value >> 8));
        this.out.writeByte((byte) value);
    }

    public final void writeBytes(int count, byte[] data) {
        // Writes the first count bytes of data straight to the base stream of out, not through
        // writeByte.
        this.out.base.write(data, 0, count);
    }
}
