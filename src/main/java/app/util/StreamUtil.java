/*
 * Reads everything from a stream's position to its end into one array, then returns it as it is or
 * zlib-compressed. copy writes that result to another stream.
 */
package app.util;

import java.io.ByteArrayOutputStream;
import java.util.zip.DeflaterOutputStream;
import pdf.ByteSink;

/**
 * Copies streams as they are (mode 0) or zlib-compressed (mode 1).
 */
public final class StreamUtil {
    private StreamUtil() {
    }

    /**
     * Copies the rest of from, from its position, to the end of to.
     */
    public static void copy(ByteSink from, ByteSink to, int mode) {
        byte[] data = readBytes(mode, from);
        to.write(data, 0, data.length);
    }

    /**
     * The rest of the stream, from its position.
     */
    public static byte[] readBytes(int mode, ByteSink stream) {
        // Length minus position sizes the array, so both must be known.
        byte[] data = new byte[(int) (stream.getLength() - stream.getPosition())];
        int read = 0;
        while (read < data.length) {
            int n = stream.read(data, read, data.length - read);
            if (n <= 0) {
                break;
            }
            read += n;
        }
        if (mode != 1) {
            return data;
        }
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        // Closing the deflater through try-with-resources finishes the zlib stream before its
        // bytes are taken. An IOException is rethrown unchecked.
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(packed)) {
            deflater.write(data, 0, read);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return packed.toByteArray();
    }
}
