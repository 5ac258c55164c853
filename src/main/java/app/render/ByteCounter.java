/*
 * Running long total that starts at a given offset and grows with add; a negative add lowers it.
 */
package app.render;

/**
 * Counts bytes as they are written.
 */
public final class ByteCounter {
    public long count;

    public ByteCounter(long start) {
        this.count = start;
    }

    public void add(int bytes) {
        this.count += bytes;
    }
}
