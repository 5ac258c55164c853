/*
 * Static helpers: gzip compression of a byte array, PICT packing with a restored header, and
 * parsing of shape ids.
 */
package app.render;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

/**
 * Packs image data for WordML (gzip, as in .emz and .wmz files) and reads shape ids from
 * shape names.
 */
public final class BlobUtil {
    private BlobUtil() {
    }

    public static byte[] compress(byte[] data) {
        // The starting size is half the input plus 64; the buffer grows as needed.
        ByteArrayOutputStream packed = new ByteArrayOutputStream(data.length / 2 + 64);
        // Try-with-resources closes the gzip stream, which writes the gzip trailer, before
        // toByteArray reads the result.
        try (GZIPOutputStream gzip = new GZIPOutputStream(packed)) {
            gzip.write(data);
        } catch (IOException e) {
            // The checked IOException is rethrown unchecked, so callers need not handle it.
            throw new IllegalStateException(e);
        }
        return packed.toByteArray();
    }

    /**
     * A PICT file (.pcz) starts with a 512-byte header that picture data kept in a document lacks;
     * it is put back, zero-filled, before packing.
     */
    public static byte[] compressPict(byte[] data) {
        byte[] file = new byte[512 + data.length];
        System.arraycopy(data, 0, file, 512, data.length);
        return compress(file);
    }

    /**
     * The number after "_s" in a shape name such as "_s1026"; -1 when there is none.
     */
    public static int parseShapeId(String name) {
        try {
            // substring(2) drops the first two characters whatever they are, so "_s1026" gives
            // 1026. A null or too short name, or text after them that is not a number, throws a
            // RuntimeException that gives -1.
            return Integer.parseInt(name.substring(2));
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
