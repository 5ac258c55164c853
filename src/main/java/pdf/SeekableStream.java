package pdf;

/**
 * Bytes in memory, read from a position that can be moved.
 */
public final class SeekableStream {
    private final byte[] data;
    private int position;

    public SeekableStream(byte[] data) {
        this.data = data;
    }

    /**
     * The next byte, 0 to 255, or -1 at the end.
     */
    public final int read() {
        return this.position < this.data.length ? this.data[this.position++] & 0xFF : -1;
    }

    public final void seek(long position) {
        this.position = (int) position;
    }

    public final long position() {
        return this.position;
    }
}
