package app.render;

import pdf.Bounds;

/**
 * Picks content nodes, such as the nodes of a range that a change applies to.
 */
public abstract class Drawing {
    /**
     * Whether every node is picked, so that matches need not be asked.
     */
    public abstract boolean matchesAll();

    public abstract boolean matches(ContentNode content);

    public static TextBlock createBlock(TextBlockStore store, int kind) {
        return store.addBlock(kind);
    }

    /**
     * Sets one level of a numbering block: its text (chars 0 to 8 stand for the level numbers),
     * alignment, number format, indents, style and what follows the number.
     */
    public static void drawText(TextBlock block, int level, int alignment, String text, int numberFormat, int leftIndent,
            int tabPosition, int firstLineIndent, int styleId, int follow) {
        Line line = block.getLines().getLine(level);
        line.setText(text);
        line.alignment = alignment;
        line.numberFormat = numberFormat;
        line.leftIndent = leftIndent;
        line.tabPosition = tabPosition;
        line.firstLineIndent = firstLineIndent;
        line.styleId = styleId;
        line.follow = follow;
    }

    /**
     * Gives a math box with nothing in it the size of one line, so that it still shows.
     */
    public static void handleEmpty(LayoutBox box) {
        if (box.bounds.width <= 0f) {
            FontMetrics metrics = box.getFontMetrics();
            box.bounds = new Bounds(0f, 0f, metrics.getHeight() / 2f, metrics.getHeight());
            box.offsetY = metrics.getAscent();
        }
    }
}
