/*
 * Appends bytes into an array that starts at 16 slots and doubles whenever it is full, so size is
 * both the count and the next free index.
 */
package pdf;

import java.util.Arrays;

/**
 * Bytes added one at a time; buffer holds them from 0 to size.
 */
public final class ByteAccumulator {
    public byte[] buffer = new byte[16];
    public int size;

    public final void add(byte value) {
        if (this.size == this.buffer.length) {
            this.buffer = Arrays.copyOf(this.buffer, this.size * 2);
        }
        this.buffer[this.size++] = value;
    }
}
