/*
 * Opens one stream per instance, for reading when access is 1 and for writing otherwise; the other
 * field stays null, and close closes whichever is set.
 */
package pdf;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * A file opened for reading or for writing. Modes: 1 create new (fails if the file exists), 2
 * create or truncate, 6 append; access: 1 read, 2 write.
 */
public final class FileStream {
    public final InputStream input;
    public final OutputStream output;

    public FileStream(String path, int mode, int access) {
        try {
            if (access == 1) {
                this.input = new FileInputStream(path);
                this.output = null;
                return;
            }
            // Only mode 1 checks for an existing file; every mode but 6 then truncates, so mode 2
            // and unknown modes behave alike.
            if (mode == 1 && Files.exists(Paths.get(path))) {
                throw new IOException("The file exists: " + path);
            }
            this.input = null;
            this.output = new FileOutputStream(path, mode == 6);
        } catch (IOException e) {
            // Checked I/O failures, such as a missing file to read, surface as
            // UncheckedIOException.
            throw new UncheckedIOException(e);
        }
    }

    public final void close() {
        try {
            if (this.input != null) {
                this.input.close();
            }
            if (this.output != null) {
                this.output.close();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
