package app.render;

/**
 * Widths of one line: its content and its extents.
 */
public final class LineBox {
    public int contentWidth;
    public Extents extents;

    /**
     * The plain width and the widths with borders.
     */
    public static final class Extents {
        public int width;
        public int minWidth;
        public int maxWidth;
    }
}
