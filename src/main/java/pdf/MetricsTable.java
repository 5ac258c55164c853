/*
 * Base for font-table readers, built on DataInput2 over a ByteInput source.
 */
package pdf;

/**
 * A reader of a font file's tables for glyph metrics.
 */
public abstract class MetricsTable extends DataInput2 {
    public MetricsTable(ByteInput source) {
        super(source);
    }
}
