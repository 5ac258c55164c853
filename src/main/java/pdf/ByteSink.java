package pdf;

import java.io.ByteArrayOutputStream;

/**
 * In-memory byte buffer that grows as it is written.
 */
public final class ByteSink extends ByteArrayOutputStream {
    public ByteSink(int capacity) {
        super(capacity);
    }
}
