/*
 * Implements ByteStream over a RandomAccessFile, so reads, writes and seeks share one file
 * pointer. Each IOException is rethrown as an UncheckedIOException. Only access decides how the
 * file is opened.
 */
package pdf;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;

/**
 * Stream over a file. mode and access are numbered as in FileDataSource: mode 3 opens a file that
 * exists, access 1 is read only.
 */
public final class PathStream extends ByteStream {
    private final RandomAccessFile file;

    public PathStream(String path, int mode, int access) {
        try {
            // access 1 opens read only, and a missing file then throws. Any other value opens
            // "rw", which creates the file.
            this.file = new RandomAccessFile(path, access == 1 ? "r" : "rw");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) {
        try {
            // RandomAccessFile.read returns -1 at end of file, and this turns it into 0, so loops
            // that stop when n is not above 0 end there.
            return Math.max(this.file.read(buffer, offset, length), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public final void write(byte[] buffer, int offset, int length) {
        try {
            this.file.write(buffer, offset, length);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public final long position() {
        try {
            return this.file.getFilePointer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public final void seek(int origin, long offset) {
        try {
            // origin 0 counts from the start, 1 from the current pointer and any other value from
            // the end of the file. For example, origin 2 with offset -4 on a 100-byte file moves
            // to 96; a negative sum makes seek throw.
            long base = origin == 0 ? 0L : origin == 1 ? this.file.getFilePointer() : this.file.length();
            this.file.seek(base + offset);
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
