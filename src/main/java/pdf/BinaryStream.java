/*
 * Reads and writes fixed-size little-endian numbers on a ByteStream. Every read goes through
 * readBytes, which keeps reading until the requested count arrives and fails at end of stream.
 * Every write encodes into one reused four-byte scratch array and passes it to the base stream in
 * a single call.
 */
package pdf;

/**
 * Reads bytes from, and writes little-endian numbers to, a base stream.
 */
public final class BinaryStream {
    public final ByteStream base;
    /**
     * The same stream as base; callers name it either way.
     */
    public final ByteStream stream;
    private final byte[] scratch = new byte[4];

    /**
     * The encoding code is for text; only numbers and bytes are handled here.
     */
    public BinaryStream(ByteStream base, int encoding) {
        this.base = base;
        this.stream = base;
    }

    /**
     * Throws IllegalStateException when the stream ends first.
     */
    public byte readByte() {
        return readBytes(1)[0];
    }

    public boolean readBoolean() {
        return readByte() != 0;
    }

    public short readShort() {
        byte[] bytes = readBytes(2);
        // The low byte is masked to stop sign extension, and the short cast cuts the high byte's
        // extra sign bits: bytes 0x34, 0x12 give 0x1234.
        return (short) (bytes[0] & 0xff | bytes[1] << 8);
    }

    public int readInt() {
        byte[] bytes = readBytes(4);
        // The top byte needs no mask, because shifting it by 24 pushes its sign-extended bits out
        // of the int.
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | bytes[3] << 24;
    }

    public byte[] readBytes(int count) {
        byte[] bytes = new byte[count];
        int read = 0;
        while (read < count) {
            // A read may return fewer bytes than asked, so the loop keeps filling from where it
            // stopped; a count of zero or less is taken as end of stream.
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

    public void writeInt(int value) {
        writeInt32(value);
    }

    public void writeInt32(int value) {
        this.scratch[0] = (byte) value;
        this.scratch[1] = (byte) (value >> 8);
        this.scratch[2] = (byte) (value >> 16);
        this.scratch[3] = (byte) (value >> 24);
        this.base.write(this.scratch, 0, 4);
    }
}
