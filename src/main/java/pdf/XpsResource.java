package pdf;

/**
 * A resource part of an XPS package, such as a font or an image: its bytes.
 */
public final class XpsResource {
    public final byte[] data;

    public XpsResource(byte[] data) {
        this.data = data;
    }

    public void writeTo(MemoryStream stream) {
        stream.write(this.data, 0, this.data.length);
    }
}
