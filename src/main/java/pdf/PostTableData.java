/*
 * Mutable fields shared with PostTable, which writes them into its header.
 */
package pdf;

/**
 * What a font writer needs of a font's post table: its version and underline metrics.
 */
public class PostTableData {
    public int version;
    public short underlinePosition;
    public short underlineThickness;
}
