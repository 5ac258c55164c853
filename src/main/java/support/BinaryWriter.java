/*
 * Forwards each write to the wrapped stream, always from offset 0 of the given array.
 */
package support;

/**
 * Writes bytes to a stream.
 */
public final class BinaryWriter {
    public final Stream out;

    public BinaryWriter(Stream out) {
        this.out = out;
    }

    /** Writes the first count bytes of data. */
    public void write(int count, byte[] data) {
        this.out.write(data, 0, count);
    }
}
