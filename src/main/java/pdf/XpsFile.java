package pdf;

/**
 * A file put into an XPS package as it is: its key and bytes.
 */
public final class XpsFile {
    public final String name;
    public final byte[] data;

    public XpsFile(String name, byte[] data) {
        this.name = name;
        this.data = data;
    }
}
