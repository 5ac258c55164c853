/*
 * Forwards every write to a FileOutputStream, and on close flushes, syncs the file descriptor and
 * then closes the stream.
 */
package rtf;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A file being written; closing it makes sure the bytes reached the disk first.
 */
public final class ByteStore extends OutputStream {
    private final FileOutputStream out;
    private boolean closed;

    public ByteStore(FileOutputStream out) {
        this.out = out;
    }

    @Override
    public final void write(int b) throws IOException {
        this.out.write(b);
    }

    @Override
    public final void write(byte[] bytes, int offset, int length) throws IOException {
        this.out.write(bytes, offset, length);
    }

    @Override
    public final void flush() throws IOException {
        this.out.flush();
    }

    /**
     * A second close does nothing.
     */
    @Override
    public final void close() throws IOException {
        if (this.closed) {
            return;
        }
        // Set before the steps below, so if flush or sync throws, a later close returns at once
        // without trying again.
        this.closed = true;
        flush();
        // sync blocks until the system reports the bytes stored on the device. It must come after
        // flush and before close, because a closed descriptor cannot be synced.
        this.out.getFD().sync();
        this.out.close();
    }
}
