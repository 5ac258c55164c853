/*
 * Wraps a Reader in a BufferedReader and turns its IOExceptions into UncheckedIOException.
 */
package pdf;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;

/**
 * Reads text line by line.
 */
public class Lines {
    private final BufferedReader reader;

    public Lines(Reader reader) {
        this.reader = new BufferedReader(reader);
    }

    /**
     * The next character without taking it, or -1 when no text is left.
     */
    public final int count() {
        try {
            // mark(1) lets one char be read and then reset, so peeking leaves the read position
            // unchanged.
            this.reader.mark(1);
            int c = this.reader.read();
            this.reader.reset();
            return c;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The next line without its line break, or null at the end.
     */
    public final String nextLine() {
        try {
            // readLine ends a line at \n, \r or \r\n and drops the terminator.
            return this.reader.readLine();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
