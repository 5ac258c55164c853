package pdf;

/**
 * Reads bytes from, and writes little-endian numbers to, a base stream.
 */
public final class BinaryStream {
    public final ByteStream base;
    private final byte[] scratch = new byte[4];

    /**
     * The encoding code is for text; only numbers and bytes are handled here.
     */
    public BinaryStream(ByteStream base, int encoding) {
        this.base = base;
    }

    /**
     * Throws IllegalStateException when the stream ends first.
     */
    public byte readByte() {
        return readBytes(1)[0];
    }

    public byte[] readBytes(int count) {
        byte[] bytes = new byte[count];
        int read = 0;
        while (read < count) {
            int n = this.base.read(bytes, read, count - read);
            if (n <= 0) {
                throw new IllegalStateException("Unexpected end of stream.");
            }
            read += n;
        }
        return bytes;
    }

    public void writeByte(byte value) {
        this.scratch[0] = value;
        this.base.write(this.scratch, 0, 1);
    }

    public void writeInt16(short value) {
        this.scratch[0] = (byte) value;
        this.scratch[1] = (byte) (value >> 8);
        this.base.write(this.scratch, 0, 2);
    }

    public void writeInt32(int value) {
        this.scratch[0] = (byte) value;
        this.scratch[1] = (byte) (value >> 8);
        this.scratch[2] = (byte) (value >> 16);
        this.scratch[3] = (byte) (value >> 24);
        this.base.write(this.scratch, 0, 4);
    }
}
