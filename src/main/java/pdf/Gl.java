/*
 * Keeps the bytes in a growing array with a separate length and position. h writes at the
 * position, g moves it, j cuts or extends the content, o copies out the written bytes and p hands
 * them on.
 */
package pdf;

import java.util.Arrays;

/**
 * A byte stream held in memory, written at its position and growing as needed.
 */
public final class Gl extends El {
    private byte[] data;
    private int length;
    private int position;

    public Gl(int capacity) {
        data = new byte[Math.max(capacity, 256)];
    }

    @Override
    public final void h(byte[] buffer, int offset, int count) {
        int end = position + count;
        if (end > data.length) {
            // Grows to at least double the size: writing 10 bytes at position 250 into 256 bytes
            // gives 512.
            data = Arrays.copyOf(data, Math.max(end, data.length * 2));
        }
        System.arraycopy(buffer, offset, data, position, count);
        position = end;
        // Writing after moving back does not shrink the length.
        length = Math.max(length, end);
    }

    /** The bytes written, as a new array. */
    public final byte[] o() {
        return Arrays.copyOf(data, length);
    }

    /** Writes the whole content to target. */
    public final void p(El target) {
        target.h(data, 0, length);
    }

    /** Sets the position. */
    public final void g(long value) {
        position = (int) value;
    }

    /** Sets the length, cutting or zero-filling the content. */
    public final void j(long value) {
        int newLength = (int) value;
        if (newLength > data.length) {
            data = Arrays.copyOf(data, newLength);
        } else if (newLength > length) {
            // Bytes past an earlier cut may still hold old data, so they are zeroed; a newly
            // copied array is already zero there.
            Arrays.fill(data, length, newLength, (byte) 0);
        }
        length = newLength;
        position = Math.min(position, length);
    }
}
