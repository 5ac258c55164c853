package pdf;

/**
 * Base of the character-map tables: the table's format number and its source.
 */
public abstract class CmapBase {
    public final int format;
    public final TableSource source;

    public CmapBase(int format, TableSource source) {
        this.format = format;
        this.source = source;
    }
}
