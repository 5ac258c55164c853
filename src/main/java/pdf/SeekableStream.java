/*
 * Base for streams whose position can be read and moved. Every seeking method throws unless a
 * subclass overrides it. The final getters and setPosition route through position, length and
 * seek, so a subclass only needs to override those three.
 */
package pdf;

/**
 * A stream with a position that can be moved; origin 0 counts from the start, 1 from the
 * current position and 2 from the end. Streams that cannot seek throw.
 */
public abstract class SeekableStream {
    public long position() {
        throw new UnsupportedOperationException("The stream does not seek.");
    }

    public void seek(int origin, long offset) {
        throw new UnsupportedOperationException("The stream does not seek.");
    }

    /**
     * Absolute seek: origin 0 counts the offset from the start.
     */
    public void seek(long position) {
        seek(0, position);
    }

    public long length() {
        throw new UnsupportedOperationException("The stream does not seek.");
    }

    public final long getPosition() {
        return position();
    }

    public final long getLength() {
        return length();
    }

    /**
     * Goes through the same seek(0, ...) path as seek(long), so overriding seek(int, long) covers
     * both.
     */
    public final void setPosition(long position) {
        seek(0, position);
    }
}
