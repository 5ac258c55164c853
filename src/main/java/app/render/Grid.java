/*
 * Holds a table row's raw height code and its header flag; the code is stored as read, not
 * converted.
 */
package app.render;

/**
 * The grid properties of a table row: its height as Word stores it (see Font.fromValue).
 */
public final class Grid {
    public int sizeCode;
    /** Whether the row is a header row, repeated at the top of each page the table goes on to. */
    public boolean header;

    public boolean isHeader() {
        return this.header;
    }
}
