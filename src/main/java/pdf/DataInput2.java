/*
 * Reads big-endian numbers one byte at a time from a ByteInput, wrapping a ByteStream in one when
 * given a stream.
 */
package pdf;

/**
 * Reads big-endian numbers from a stream, as font files hold them.
 */
public class DataInput2 {
    public final ByteInput source;

    public DataInput2(ByteStream stream) {
        this(new ByteInput(stream));
    }

    public DataInput2(ByteInput source) {
        this.source = source;
    }

    public final int readInt() {
        // Java evaluates the operands left to right, so the first byte read lands in the top eight
        // bits; bytes 00 00 01 02 give 258.
        return (this.source.readByte() & 0xFF) << 24 | (this.source.readByte() & 0xFF) << 16
                | (this.source.readByte() & 0xFF) << 8 | this.source.readByte() & 0xFF;
    }

    public final short readShort() {
        // Bytes FF FE give -2, since the cast keeps the sign of the top bit.
        return (short) ((this.source.readByte() & 0xFF) << 8 | this.source.readByte() & 0xFF);
    }

    /**
     * A signed 16-bit distance in font units.
     */
    public final short readFWord() {
        return readShort();
    }
}
