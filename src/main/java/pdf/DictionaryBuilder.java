/*
 * A TableWriter, built with 0x10000, that adds font tables by tag through addTable. kind and mode
 * are only stored for readers of the builder.
 */
package pdf;

/**
 * Gathers a font's tables by tag for a font dictionary and writes them as one sfnt. kind and mode
 * say what the dictionary is for (mode 1 a whole font, 0 a subset).
 */
public final class DictionaryBuilder extends TableWriter {
    public final byte kind;
    public final int mode;

    public DictionaryBuilder(byte kind, int mode) {
        super(0x10000);
        this.kind = kind;
        this.mode = mode;
    }

    public void put(String tag, byte[] data) {
        // Each tag and its bytes go to addTable as given.
        addTable(tag, data);
    }
}
