package pdf;

/**
 * A writable byte stream.
 */
public abstract class El {
    /** Writes count bytes of buffer from offset. */
    public abstract void h(byte[] buffer, int offset, int count);
}
