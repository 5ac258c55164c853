/*
 * Base of the inputs a timestamp search reads: it tracks the read position and total length, and
 * subclasses supply peeking.
 */
package seek;

/**
 * Media input that can be looked at ahead of its read position without moving it.
 */
public abstract class SeekInput {
    public long position;
    /**
     * The input length in bytes, or -1 when not known.
     */
    public long length;

    /**
     * Copies the next length bytes into target at offset. Returns false when the input ends before
     * the first byte and allowEnd is set; otherwise an early end is an error.
     */
    public abstract boolean peekFully(int offset, byte[] target, int length, boolean allowEnd);
}
