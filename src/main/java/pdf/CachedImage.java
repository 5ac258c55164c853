/*
 * Holds one image shared by an export. The exporter and kind are fixed at construction; the bytes,
 * format, name and info are set afterwards and are null or 0 until then.
 */
package pdf;

/**
 * An image an export keeps once for all its uses: its bytes, type (as ImageReader.detectFormat
 * numbers it), size and id.
 */
public final class CachedImage {
    public final Object exporter;
    public final int kind;
    public byte[] data;
    public int format;
    public String name;
    public ImageInfo info;

    public CachedImage(DocumentExporter exporter, int kind) {
        this.exporter = exporter;
        this.kind = kind;
    }
}
