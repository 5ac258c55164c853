package support;

/**
 * A stream held in memory that grows as it is written.
 */
public final class MemoryStream extends pdf.MemoryStream implements Stream {
    public MemoryStream() {
        super(256);
    }

    public MemoryStream(byte[] bytes) {
        super(bytes);
    }

    /** A copy of all the bytes written. */
    public byte[] toArray() {
        return toByteArray();
    }

    /** The bytes written; getLength of them are in use. */
    public byte[] getBuffer() {
        return toByteArray();
    }
}
