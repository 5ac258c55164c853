/*
 * Adapts a MemoryStream to the byte source and output sink interfaces, mostly by forwarding each
 * call to the stream's own seek, write, close and read. Reads and writes share one position.
 */
package pdf;

/**
 * In-memory byte stream that grows as it is written; it reads and writes at its position, and
 * serves as a byte source and an output sink.
 */
public final class ByteSink extends MemoryStream implements IByteSource, OutputSink {
    public ByteSink(int capacity) {
        super(capacity);
    }

    /**
     * A stream over the bytes given, positioned at the start; writable or not, it may be written
     * (the copy is its own).
     */
    public ByteSink(byte[] bytes, boolean writable) {
        super(bytes);
    }

    /**
     * Moves to offset from the start.
     */
    public final void seek(long offset) {
        seek(0, offset);
    }

    public final void put(byte b) {
        write(b);
    }

    public final void release() {
        close();
    }

    /**
     * There is nothing to push out, because the bytes are already in memory.
     */
    @Override
    public final void flush() {
    }

    /**
     * The bytes from the position to the end; the position moves to the end.
     */
    public final byte[] readAll() {
        // Clamps at 0, so a position past the end gives an empty array rather than a negative
        // size.
        byte[] bytes = new byte[(int) Math.max(0, length() - position())];
        int n = read(bytes, 0, bytes.length);
        // A short read is trimmed to what was read, and a negative count to empty: 10 bytes left
        // but 6 read gives a 6-byte copy.
        return n == bytes.length ? bytes : java.util.Arrays.copyOf(bytes, Math.max(0, n));
    }

    /**
     * All the bytes, whatever the position.
     */
    public final byte[] readFully() {
        return toByteArray();
    }
}
