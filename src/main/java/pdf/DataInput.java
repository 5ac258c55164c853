/*
 * Wraps a readable ByteStream, an in-memory ByteSink or an OutputSink, and moves 1-, 2- and 4-byte
 * little-endian values through them using one shared scratch array. All writes go through write,
 * which uses output when it is set and the stream otherwise. All multi-byte reads loop until the
 * requested count arrives. The several field names are aliases for the same two objects, so code
 * may use any of them.
 */
package pdf;

/**
 * Reads and writes little-endian numbers on a stream, or writes them to an output sink.
 */
public final class DataInput {
    public final ByteStream stream;
    /**
     * The same stream as stream; callers name it either way.
     */
    public final ByteStream buffer;
    /** The same stream again. */
    public final ByteStream a;
    public final OutputSink output;
    /**
     * The same sink as output.
     */
    public final OutputSink out;
    /**
     * The same sink as output.
     */
    public final OutputSink channel;
    /**
     * Shared by every read and write, so calls on one instance must not overlap; its four bytes
     * fit the largest value handled.
     */
    private final byte[] scratch = new byte[4];

    public DataInput(ByteStream stream) {
        this.stream = stream;
        this.buffer = stream;
        this.a = stream;
        // Output stays null, so writes go to the stream.
        this.output = null;
        this.out = null;
        this.channel = null;
    }

    /**
     * The encoding names how text would be read; the number readers do not use it.
     */
    public DataInput(ByteStream stream, int encoding) {
        this(stream);
    }

    /**
     * Reads from and writes to an in-memory sink.
     */
    public DataInput(ByteSink sink, int encoding) {
        // The sink is both the stream read from and the output written to.
        this.stream = sink;
        this.buffer = sink;
        this.a = sink;
        this.output = sink;
        this.out = sink;
        this.channel = sink;
    }

    /**
     * Reads from and writes to an in-memory sink; the charset is for text, which the number
     * readers do not use.
     */
    public DataInput(ByteSink sink, Charsets charset, int encoding) {
        this(sink, encoding);
    }

    /**
     * A writer on output; the encoding code is for text, and only numbers and bytes are written
     * here.
     */
    public DataInput(OutputSink output, int encoding) {
        // No stream is set here, so reads on this instance have nothing to read from; only writes
        // work.
        this.stream = null;
        this.buffer = null;
        this.a = null;
        this.output = output;
        this.out = output;
        this.channel = output;
    }

    /**
     * Throws IllegalStateException when the stream ends first.
     */
    public final int readInt() {
        int read = 0;
        while (read < 4) {
            // read may return fewer bytes than asked for, so the loop reads into the rest of
            // scratch; a count of zero or less means the stream has ended.
            int count = this.stream.read(this.scratch, read, 4 - read);
            if (count <= 0) {
                throw new IllegalStateException("Unexpected end of stream.");
            }
            read += count;
        }
        return StreamCopier.readInt(0, this.scratch);
    }

    public final void writeInt(int value) {
        // Lowest byte first: 0x01020304 is written as 04 03 02 01.
        this.scratch[0] = (byte) value;
        this.scratch[1] = (byte) (value >> 8);
        this.scratch[2] = (byte) (value >> 16);
        this.scratch[3] = (byte) (value >> 24);
        write(this.scratch, 0, 4);
    }

    public final void writeByte(byte value) {
        this.scratch[0] = value;
        write(this.scratch, 0, 1);
    }

    public final void writeShort(short value) {
        this.scratch[0] = (byte) value;
        // The low byte comes first, so 0x1234 is written as 34 12.
        this.scratch[1] = (byte) (value >> 8);
        write(this.scratch, 0, 2);
    }

    private void write(byte[] data, int offset, int length) {
        if (this.output != null) {
            // When both are set, as with the ByteSink constructor, they are the same object, so
            // either choice writes to the same place.
            this.output.write(data, offset, length);
        } else {
            this.stream.write(data, offset, length);
        }
    }

    public final byte readByte() {
        readFully(this.scratch, 1);
        return this.scratch[0];
    }

    public final int readUnsignedByte() {
        // Masking turns the signed byte into 0 to 255, so 0xFF gives 255 rather than -1.
        return readByte() & 0xFF;
    }

    public final short readShort() {
        readFully(this.scratch, 2);
        // The low byte is masked while the high byte keeps its sign, so 34 12 gives 0x1234 and FF
        // FF gives -1.
        return (short) ((this.scratch[0] & 0xFF) | this.scratch[1] << 8);
    }

    public final byte[] readBytes(int count) {
        // A count of zero gives an empty array without reading; a negative count throws
        // NegativeArraySizeException.
        byte[] bytes = new byte[count];
        readFully(bytes, count);
        return bytes;
    }

    public final void writeBytes(byte[] bytes) {
        write(bytes, 0, bytes.length);
    }

    /**
     * Same as writeBytes(offset, count, bytes); note that the array comes last.
     */
    public final void write(int offset, int count, byte[] bytes) {
        write(bytes, offset, count);
    }

    public final void writeBytes(int offset, int count, byte[] bytes) {
        write(bytes, offset, count);
    }

    private void readFully(byte[] target, int count) {
        int read = 0;
        // Stops only when count bytes are in target; after a short read, the next read starts at
        // the next free index.
        while (read < count) {
            int n = this.stream.read(target, read, count - read);
            if (n <= 0) {
                throw new IllegalStateException("Unexpected end of stream.");
            }
            read += n;
        }
    }

    /** As readInt. */
    public final int l() {
        return readInt();
    }

    /** As readBytes. */
    public final byte[] n(int count) {
        return readBytes(count);
    }
}
