package pdf;

import java.io.ByteArrayOutputStream;

/**
 * In-memory byte buffer that grows as it is written, and is read back from the position that
 * seek sets.
 */
public final class ByteSink extends ByteArrayOutputStream implements IByteSource {
    private int position;

    public ByteSink(int capacity) {
        super(capacity);
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) {
        int read = Math.max(0, Math.min(length, this.count - this.position));
        System.arraycopy(this.buf, this.position, buffer, offset, read);
        this.position += read;
        return read;
    }

    public final void seek(long position) {
        this.position = (int) position;
    }
}
