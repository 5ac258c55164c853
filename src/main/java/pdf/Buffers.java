/*
 * Gives a fresh zero-filled array of exactly size bytes.
 */
package pdf;

/**
 * Working buffers.
 */
public final class Buffers {
    /**
     * A buffer of at least size bytes.
     */
    public static byte[] reserve(int size) {
        return new byte[size];
    }
}
