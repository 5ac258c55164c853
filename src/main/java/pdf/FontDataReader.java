package pdf;

/**
 * Reads the big-endian numbers of font tables.
 */
public final class FontDataReader {
    public final ByteInput input;

    public FontDataReader(ByteInput input) {
        this.input = input;
    }

    public final short readInt16() {
        return (short) ((this.input.readByte() & 0xFF) << 8 | this.input.readByte() & 0xFF);
    }

    public final int readUInt16() {
        return readInt16() & 0xFFFF;
    }
}
