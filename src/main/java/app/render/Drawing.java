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
