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
}
