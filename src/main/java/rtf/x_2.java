/*
 * Wraps a byte array for reading; the window starts as the whole array, from position 0 to its
 * length.
 */
package rtf;

/**
 * Bytes read from position up to limit.
 */
public final class x_2 {
    public final byte[] data;
    public int position;
    public int limit;

    public x_2(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    /** The number of bytes left to read. */
    public int a() {
        return limit - position;
    }
}
