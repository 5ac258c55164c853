/*
 * A mutable pair of twip values for one column; both start at zero.
 */
package app.render;

/**
 * Width of one text column of a section and the space after it, in twips.
 */
public final class ColumnInfo {
    public int width;
    public int spacing;
}
