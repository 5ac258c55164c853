/*
 * Holds one line's content width and its width extents, its sized box and the height its line is
 * set to.
 */
package app.render;

/**
 * Widths of one line: its content and its extents.
 */
public final class LineBox {
    public int contentWidth;
    public Extents extents;
    /** The box's least and wanted widths and its height, and the height its line is set to (0 for none). */
    public Version2 size;
    public int lineHeight;

    /**
     * The plain width and the widths with borders.
     */
    public static final class Extents {
        public int width;
        public int minWidth;
        public int maxWidth;
    }
}
