/*
 * Both copies read 8192-byte chunks from the current position and write each whole until read
 * returns 0 or less, leaving from at its end.
 */
package support;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/**
 * Copies streams.
 */
public final class Streams {
    private Streams() {
    }

    /** Copies what is left of from into to. */
    public static void copy(Stream from, Stream to) {
        byte[] buffer = new byte[8192];
        for (int n; (n = from.read(buffer, 0, buffer.length)) > 0;) {
            to.write(buffer, 0, n);
        }
    }

    /** Copies what is left of from into to. */
    public static void copy(Stream from, OutputStream to) {
        byte[] buffer = new byte[8192];
        try {
            for (int n; (n = from.read(buffer, 0, buffer.length)) > 0;) {
                to.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // OutputStream.write throws the checked IOException, so it is wrapped and the method
            // stays unchecked like the Stream overload.
            throw new UncheckedIOException(e);
        }
    }
}
