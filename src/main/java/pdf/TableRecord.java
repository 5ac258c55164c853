package pdf;

/**
 * A table of a font file and where it lies: offset and length, unsigned 32-bit values.
 */
public class TableRecord extends TableEntry {
    public int offset;
    public int length;
}
