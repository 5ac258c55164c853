/*
 * Adapts pdf.MemoryStream to the Stream interface; the no-argument constructor passes 256 to the
 * base, and the other hands it a given array.
 */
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

    /** The bytes as they are held; the first getLength of them are written. */
    public byte[] getBuffer() {
        return buffer();
    }
}
