/*
 * Collects tables by tag through TableSink and returns the assembled font bytes; version comes
 * from the constructor.
 */
package pdf;

/**
 * Builds a font file from its tables.
 */
public final class FontBuilder extends TableSink {
    public FontBuilder(int version) {
        this.version = version;
    }

    public void put(String tag, byte[] data) {
        addTable(tag, data);
    }

    public byte[] build() {
        return toBytes();
    }
}
