/*
 * Base for streams that read and write array slices and report failures unchecked; subclasses
 * supply read and write and may override close.
 */
package pdf;

/**
 * A stream of bytes that can be read or written without checked exceptions.
 */
public abstract class ByteStream extends SeekableStream implements core.InputSource {
    /**
     * Reads up to length bytes into buffer at offset; returns the count read, 0 at the end.
     */
    public abstract int read(byte[] buffer, int offset, int length);

    /**
     * Writes length bytes from buffer, starting at offset.
     */
    public abstract void write(byte[] buffer, int offset, int length);

    /**
     * Releases what the stream holds; nothing by default.
     */
    public void close() {
    }

    /** As close. */
    public final void b() {
        close();
    }
}
