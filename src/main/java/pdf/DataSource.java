package pdf;

/**
 * Bytes that can be opened as a stream.
 */
public interface DataSource {
    ByteStream openStream();

    int getSize();
}
