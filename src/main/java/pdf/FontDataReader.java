/*
 * Reads font-table numbers through MetricsTable, with a BinaryStream over the same underlying
 * stream for reading bytes and seeking.
 */
package pdf;

/**
 * Reads the big-endian numbers of font tables. The 16-bit readers return the raw bits; callers
 * mask unsigned values with 0xFFFF.
 */
public class FontDataReader extends MetricsTable {
    public final ByteInput input;
    /** The same stream, for reading bytes and seeking. */
    public final BinaryStream stream;

    public FontDataReader(ByteInput input) {
        super(input);
        this.input = input;
        this.stream = new BinaryStream(input.stream, 0);
    }

    public final short readInt16() {
        return readShort();
    }

    public final short readUInt16() {
        // The bytes FF FF read as -1; masking with 0xFFFF gives 65535.
        return readShort();
    }

    public final int readInt32() {
        return readInt();
    }

    public final int readUInt32() {
        // Values above 0x7FFFFFFF come back negative; mask with 0xFFFFFFFFL to get the unsigned
        // value.
        return readInt();
    }
}
