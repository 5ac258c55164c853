/*
 * Opens bytes as a stream; the length defaults to the int size widened to long, and writing is
 * refused unless an implementation overrides write.
 */
package pdf;

/**
 * Bytes that can be opened as a stream. A source that is itself a stream can also be written
 * and knows its length.
 */
public interface DataSource {
    ByteStream openStream();

    int getSize();

    default long getLength() {
        return getSize();
    }

    default void write(byte[] buffer, int offset, int count) {
        throw new UnsupportedOperationException("The source cannot be written.");
    }
}
