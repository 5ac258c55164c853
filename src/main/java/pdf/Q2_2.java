/*
 * Saves parts as a ZIP archive into an El through c. Each map entry becomes one archive entry
 * named by its key, in insertion order, with its bytes stored as given.
 */
package pdf;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * A package of named parts, saved as a ZIP archive.
 */
public class Q2_2 {
    public final LinkedHashMap<String, byte[]> parts = new LinkedHashMap<>();

    public final void c(El target) {
        // Adapts El.h to an OutputStream so that ZipOutputStream can write into it; single bytes
        // go out as one-byte arrays.
        OutputStream out = new OutputStream() {
            @Override
            public void write(int b) {
                target.h(new byte[] {(byte) b}, 0, 1);
            }

            @Override
            public void write(byte[] b, int off, int len) {
                target.h(b, off, len);
            }
        };
        // Closing the zip at the end of the block writes its central directory; an IOException
        // leaves as an unchecked exception.
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Map.Entry<String, byte[]> part : parts.entrySet()) {
                zip.putNextEntry(new ZipEntry(part.getKey()));
                zip.write(part.getValue());
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
