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

    @Override
    public final void flush() {
    }
}
