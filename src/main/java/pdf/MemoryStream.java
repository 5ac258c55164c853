/*
 * Keeps bytes in a growable array with a separate length and position. read and write both move
 * the shared position, and seek may set it anywhere from zero up, even past the end. The length
 * only grows, as writes pass it, so any bytes between the old end and a later write read back as
 * zeros.
 */
package pdf;

import java.util.Arrays;

/**
 * In-memory byte stream that grows as it is written; it reads and writes at its position.
 */
public class MemoryStream extends Stream {
    private byte[] data;
    private int length;
    private int position;

    /**
     * A capacity of 0 is allowed; the first write grows the array to the size it needs.
     */
    public MemoryStream(int capacity) {
        this.data = new byte[capacity];
    }

    /**
     * A stream over a copy of the bytes, positioned at the start.
     */
    public MemoryStream(byte[] bytes) {
        // The clone keeps later changes to the caller's array out of the stream.
        this.data = bytes.clone();
        this.length = bytes.length;
    }

    /**
     * Makes room for at least capacity bytes without changing the length.
     */
    public final void ensureCapacity(long capacity) {
        if (capacity > this.data.length) {
            // Growth takes the larger of the request and double the current size: from 16 bytes, a
            // need for 20 gives 32 and a need for 40 gives 40.
            this.data = Arrays.copyOf(this.data, (int) Math.max(capacity, this.data.length * 2L));
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int count) {
        // Clamped to zero when the position is at or past the end, so a read there returns 0
        // rather than -1.
        int n = Math.max(0, Math.min(count, this.length - this.position));
        System.arraycopy(this.data, this.position, buffer, offset, n);
        this.position += n;
        return n;
    }

    /**
     * Writing past the end lengthens the stream.
     */
    @Override
    public final void write(byte[] buffer, int offset, int count) {
        // The long sum keeps position plus count from overflowing before the capacity check.
        ensureCapacity((long) this.position + count);
        System.arraycopy(buffer, offset, this.data, this.position, count);
        this.position += count;
        // A write inside the existing bytes overwrites them and leaves the length alone.
        this.length = Math.max(this.length, this.position);
    }

    public final void write(int b) {
        // Only the low 8 bits of b are kept.
        write(new byte[] { (byte) b }, 0, 1);
    }

    @Override
    public final long position() {
        return this.position;
    }

    @Override
    public final void seek(int origin, long offset) {
        // Origin 0 counts from the start, 1 from the current position, and any other value from
        // the length.
        long base = origin == 0 ? 0 : origin == 1 ? this.position : this.length;
        if (base + offset < 0) {
            throw new IllegalArgumentException("Seek before the start of the stream.");
        }
        // There is no upper bound here, so a later write extends the stream up to this point.
        this.position = (int) (base + offset);
    }

    @Override
    public final long length() {
        return this.length;
    }

    public final long size() {
        return this.length;
    }

    /**
     * A copy of all the bytes written, whatever the position.
     */
    public final byte[] toByteArray() {
        // Bytes in the array past the length are left out.
        return Arrays.copyOf(this.data, this.length);
    }

    public final byte[] toArray() {
        return toByteArray();
    }

    /**
     * The bytes as they are held, without a copy; only the first length() of them are written.
     */
    public final byte[] buffer() {
        // A later write that grows the stream swaps in a new array, so a reference taken here then
        // no longer sees new bytes.
        return this.data;
    }

    /**
     * Nothing to release; the bytes stay readable.
     */
    @Override
    public final void close() {
    }
}
