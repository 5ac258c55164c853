/*
 * Inflates zlib data held in memory into a new byte array.
 */
package pdf;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Unpacks zlib-compressed data.
 */
public final class Compression {
    private Compression() {
    }

    public static byte[] decompress(byte[] data) throws DataFormatException {
        Inflater inflater = new Inflater();
        try {
            inflater.setInput(data);
            // The starting size is only a guess; the stream grows as needed.
            ByteArrayOutputStream out = new ByteArrayOutputStream(data.length * 2);
            byte[] buffer = new byte[8192];
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                // Zero output while the inflater waits for input or a preset dictionary means the
                // data ended early or needs a dictionary that is never supplied. Without this
                // check the loop would never finish. Empty input throws the same way.
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw new DataFormatException("Truncated compressed data");
                }
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            // end frees the inflater's native memory on every path, including when an exception is
            // thrown.
            inflater.end();
        }
    }
}
