/*
 * A byte source over a file opened by path, with I/O errors rethrown unchecked.
 */
package pdf;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;

/**
 * The bytes of the file that a path names. Mode and access follow .NET's FileMode and FileAccess:
 * mode 3 opens an existing file, access 1 reads only.
 */
public final class StringByteSource implements IByteSource {
    private final RandomAccessFile file;

    public StringByteSource(String path, int mode, int access) {
        try {
            // Any access other than 1 opens the file read-write, and RandomAccessFile creates the
            // file when it is missing.
            this.file = new RandomAccessFile(path, access == 1 ? "r" : "rw");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int count) {
        try {
            // RandomAccessFile returns -1 at the end of the file; that is turned into 0, so 0 also
            // means the end.
            return Math.max(0, this.file.read(buffer, offset, count));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public final void close() {
        try {
            this.file.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
