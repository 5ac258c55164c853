/*
 * Gives static size lookups; a paragraph's height is read straight from its layout.
 */
package app.render;

/**
 * Sizes of laid-out parts.
 */
public final class LayoutMetrics {
    private LayoutMetrics() {
    }

    public static int heightOf(ParagraphLayout paragraph) {
        return paragraph.getHeight();
    }
}
