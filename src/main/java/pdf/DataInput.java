package pdf;

/**
 * Reads and writes little-endian numbers on a stream, or writes them to an output sink.
 */
public final class DataInput {
    public final ByteStream stream;
    public final OutputSink output;
    private final byte[] buffer = new byte[4];

    public DataInput(ByteStream stream) {
        this.stream = stream;
        this.output = null;
    }

    /**
     * A writer on output; the encoding code is for text, and only numbers and bytes are written
     * here.
     */
    public DataInput(OutputSink output, int encoding) {
        this.stream = null;
        this.output = output;
    }

    /**
     * Throws IllegalStateException when the stream ends first.
     */
    public final int readInt() {
        int read = 0;
        while (read < 4) {
            int count = this.stream.read(this.buffer, read, 4 - read);
            if (count <= 0) {
                throw new IllegalStateException("Unexpected end of stream.");
            }
            read += count;
        }
        return StreamCopier.readInt(0, this.buffer);
    }

    public final void writeInt(int value) {
        this.buffer[0] = (byte) value;
        this.buffer[1] = (byte) (value >> 8);
        this.buffer[2] = (byte) (value >> 16);
        this.buffer[3] = (byte) (value >> 24);
        write(this.buffer, 0, 4);
    }

    public final void writeByte(byte value) {
        this.buffer[0] = value;
        write(this.buffer, 0, 1);
    }

    public final void writeShort(short value) {
        this.buffer[0] = (byte) value;
        this.buffer[1] = (byte) (value >> 8);
        write(this.buffer, 0, 2);
    }

    private void write(byte[] data, int offset, int length) {
        if (this.output != null) {
            this.output.write(data, offset, length);
        } else {
            this.stream.write(data, offset, length);
        }
    }

    public final byte readByte() {
        readFully(this.buffer, 1);
        return this.buffer[0];
    }

    public final int readUnsignedByte() {
        return readByte() & 0xFF;
    }

    public final short readShort() {
        readFully(this.buffer, 2);
        return (short) ((this.buffer[0] & 0xFF) | this.buffer[1] << 8);
    }

    public final byte[] readBytes(int count) {
        byte[] bytes = new byte[count];
        readFully(bytes, count);
        return bytes;
    }

    public final void writeBytes(byte[] bytes) {
        write(bytes, 0, bytes.length);
    }

    private void readFully(byte[] target, int count) {
        int read = 0;
        while (read < count) {
            int n = this.stream.read(target, read, count - read);
            if (n <= 0) {
                throw new IllegalStateException("Unexpected end of stream.");
            }
            read += n;
        }
    }
}
