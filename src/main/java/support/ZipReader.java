/*
 * Feeds a Stream to ZipInputStream through an InputStream adapter; callers step with
 * cursor.moveNext, copy the current entry with readTo, and then close, with IOExceptions rethrown
 * unchecked.
 */
package support;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Reads the entries of a ZIP archive from a stream, one after the other.
 */
public final class ZipReader {
    private final ZipInputStream in;
    public final Cursor cursor = new Cursor();

    public ZipReader(Stream input) {
        this.in = new ZipInputStream(new InputStream() {
            @Override
            public int read() {
                byte[] one = new byte[1];
                // A read of 0 bytes means the end and maps to -1; otherwise the byte is widened to
                // 0..255, as InputStream requires.
                return input.read(one, 0, 1) > 0 ? one[0] & 0xFF : -1;
            }

            @Override
            public int read(byte[] buffer, int offset, int count) {
                int n = input.read(buffer, offset, count);
                // Stream.read ends with 0 while InputStream uses -1; a 0 passes through only when
                // 0 bytes were asked for, where InputStream also returns 0.
                return n > 0 || count == 0 ? n : -1;
            }
        });
    }

    /**
     * Copies the content of the current entry into target.
     */
    public void readTo(Stream target) {
        byte[] buffer = new byte[8192];
        try {
            // ZipInputStream reads stop at the end of the current entry, so this copies only that
            // entry's uncompressed bytes.
            for (int n; (n = this.in.read(buffer, 0, buffer.length)) > 0;) {
                target.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void close() {
        try {
            this.in.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The entry the reader is at.
     */
    public final class Cursor {
        private ZipEntry entry;

        /**
         * Goes to the next entry that is not a folder; false at the end of the archive.
         */
        public boolean moveNext() {
            try {
                do {
                    this.entry = ZipReader.this.in.getNextEntry();
                } while (this.entry != null && this.entry.isDirectory());
                return this.entry != null;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        public String getName() {
            // Only valid after moveNext returned true; before that, or at the end, entry is null
            // and this throws.
            return this.entry.getName();
        }
    }
}
