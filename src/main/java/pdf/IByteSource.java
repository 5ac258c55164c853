package pdf;

import java.io.Closeable;

/**
 * A source of bytes read in blocks.
 */
public interface IByteSource extends Closeable, core.InputSource {
    /**
     * Reads up to count bytes into buffer at offset; returns the count read, 0 at the end.
     */
    int read(byte[] buffer, int offset, int count);

    /**
     * Releases the source; it throws no checked exception.
     */
    @Override
    void close();
}
