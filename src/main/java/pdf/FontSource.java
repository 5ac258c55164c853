/*
 * Serves a font's bytes as new streams; nextName numbers ids from one counter per source.
 */
package pdf;

/**
 * Where a font's file comes from: its bytes, opened as a fresh stream each time.
 */
public class FontSource {
    public final byte[] data;

    public FontSource(byte[] data) {
        this.data = data;
    }

    public ByteSink open() {
        return new ByteSink(this.data, false);
    }

    public final ByteStream openStream() {
        return open();
    }

    private int nameCount;

    /**
     * A new id from the source's own sequence.
     */
    public final String nextName(int kind) {
        // The counter is shared across kinds: nextName(3) then nextName(5) give "f3_1" and "f5_2".
        return "f" + kind + "_" + ++this.nameCount;
    }
}
