/*
 * Reads from a shared array at a moving position; readOnly is only stored, never checked here.
 */
package util;

/**
 * Bytes read from an array, from a position that moves as they are read.
 */
public final class ByteArraySource {
    public final byte[] data;
    public final boolean readOnly;
    public int position;

    public ByteArraySource(byte[] data, boolean readOnly) {
        this.data = data;
        this.readOnly = readOnly;
    }

    public final int remaining() {
        return this.data.length - this.position;
    }

    /**
     * The next count bytes; fails when fewer are left.
     */
    public final byte[] read(int count) {
        // A negative count is refused too, and on failure position does not move.
        if (count < 0 || count > remaining()) {
            throw new IllegalStateException("Unexpected end of data.");
        }
        // Returns a copy, so changing it leaves data alone; at position 2 of 10 bytes, read(3)
        // gives bytes 2 to 4 and leaves position at 5.
        byte[] bytes = java.util.Arrays.copyOfRange(this.data, this.position, this.position + count);
        this.position += count;
        return bytes;
    }
}
