/*
 * Wraps a RandomAccessFile opened for reading and writing, so callers write bytes at a movable
 * file pointer, read that pointer and move it. Every IOException comes out as an
 * UncheckedIOException. Each write advances the pointer by length.
 */
package pdf;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;

/**
 * A file read and written at a position, until it is closed.
 */
public final class ChannelFile {
    /**
     * Owned by this object and released by close(); after that, calls fail with an
     * UncheckedIOException.
     */
    private final RandomAccessFile file;

    public ChannelFile(File file) {
        try {
            // "rw" creates a missing file and keeps an existing file's contents without truncating
            // them.
            this.file = new RandomAccessFile(file, "rw");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public final void write(byte[] bytes, int offset, int length) {
        try {
            this.file.write(bytes, offset, length);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public final long position() {
        try {
            return this.file.getFilePointer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Seeking past the end does not grow the file; only a later write does.
     */
    public final void seek(long position) {
        try {
            this.file.seek(position);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public final void close() {
        try {
            this.file.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
