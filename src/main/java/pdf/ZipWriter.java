package pdf;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Writes entries into a ZIP archive.
 */
public final class ZipWriter {
    public ZipOutputStream out;

    /**
     * Writes data as a stored (uncompressed) entry, as a package's "mimetype" entry must be.
     */
    public void writeEntry(String name, byte[] data) {
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(data);
        ZipEntry entry = new ZipEntry(name);
        entry.setMethod(ZipEntry.STORED);
        entry.setSize(data.length);
        entry.setCompressedSize(data.length);
        entry.setCrc(crc.getValue());
        try {
            this.out.putNextEntry(entry);
            this.out.write(data);
            this.out.closeEntry();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
