/*
 * A minimal byte stream that reads and writes at its current position, plus a default that copies
 * out the unread rest.
 */
package support;

/**
 * A stream of bytes read and written at its position.
 */
public interface Stream {
    /**
     * Reads up to count bytes into buffer at offset; returns the count read, 0 at the end.
     */
    int read(byte[] buffer, int offset, int count);

    void write(byte[] buffer, int offset, int count);

    /**
     * What is left of the stream, read into a new memory stream positioned at its start.
     */
    default MemoryStream toMemoryStream() {
        MemoryStream copy = new MemoryStream();
        Streams.copy(this, copy);
        // Rewound after the copy, because writing left the position at the end.
        copy.setPosition(0L);
        return copy;
    }
}
