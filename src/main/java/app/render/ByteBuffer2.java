/*
 * Growable byte array in which length counts the bytes in use; data may be longer, so readers must
 * stop at length.
 */
package app.render;

/**
 * Bytes gathered by a rendering, in a buffer that starts at the given capacity.
 */
public final class ByteBuffer2 {
    public byte[] data;
    public int length;

    public ByteBuffer2(int capacity) {
        this.data = new byte[capacity];
    }

    /**
     * Adds bytes at the end, growing the buffer as needed.
     */
    public final void append(byte[] bytes) {
        if (this.length + bytes.length > this.data.length) {
            // Doubles the capacity, or grows to exactly the size needed when doubling falls short.
            // Capacity 4 holding 3 bytes, given 10 more, grows to 13. Capacity 0 also works, since
            // max then picks the size needed.
            this.data = java.util.Arrays.copyOf(this.data, Math.max(this.data.length * 2, this.length + bytes.length));
        }
        System.arraycopy(bytes, 0, this.data, this.length, bytes.length);
        this.length += bytes.length;
    }
}
