/*
 * Reads big-endian values from data between position and limit, and reset or replace restarts at 0
 * for new content. The read methods trust position, so callers check bytesLeft before reading.
 */
package common;

/**
 * Bytes read from the front, big-endian, up to a limit; like ExoPlayer's ParsableByteArray.
 */
public class ParsableBuffer {
    public byte[] data;
    public int position;
    public int limit;

    /**
     * A buffer of limit zeroed bytes. The flag is accepted for the callers' sake and changes
     * nothing.
     */
    public ParsableBuffer(int limit, boolean flag) {
        this.data = new byte[limit];
        this.limit = limit;
    }

    /**
     * Readies the buffer for limit new bytes, reusing the array when it is big enough.
     */
    public void reset(int limit) {
        // A new array is made only when the old one is too small; otherwise the old array is
        // reused, along with its earlier bytes beyond the new content.
        replace(limit, this.data.length < limit ? new byte[limit] : this.data);
    }

    /**
     * Reads data from the start, up to limit.
     */
    public void replace(int limit, byte[] data) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    public int bytesLeft() {
        return this.limit - this.position;
    }

    public void setPosition(int position) {
        // position may equal limit, which means every byte has been read.
        if (position < 0 || position > this.limit) {
            throw new IllegalArgumentException("position " + position + " outside 0.." + this.limit);
        }
        this.position = position;
    }

    public int readUnsignedByte() {
        return this.data[this.position++] & 0xff;
    }

    public int readInt() {
        // Java evaluates the four reads left to right, so the first byte is the most significant:
        // 12 34 56 78 gives 0x12345678.
        return readUnsignedByte() << 24 | readUnsignedByte() << 16 | readUnsignedByte() << 8 | readUnsignedByte();
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        // Copies length bytes and advances position by the same amount.
        System.arraycopy(this.data, this.position, buffer, offset, length);
        this.position += length;
    }
}
