/*
 * Copies the rest of a ByteStream into an OutputStream in blocks.
 */
package pdf;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Copies between streams.
 */
public final class StreamUtil {
    private StreamUtil() {
    }

    /**
     * Copies what is left of from, from its position, into to.
     */
    public static void copy(ByteStream from, OutputStream to) throws IOException {
        byte[] buffer = new byte[8192];
        // Stops as soon as a read yields nothing, and writes only the bytes actually read in each
        // pass.
        for (int n = from.read(buffer, 0, buffer.length); n > 0; n = from.read(buffer, 0, buffer.length)) {
            to.write(buffer, 0, n);
        }
    }
}
