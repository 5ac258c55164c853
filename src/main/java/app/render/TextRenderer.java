/*
 * Holds what drawing a shape's text needs: the cursor, the draw options, and a canvas sized to the
 * shape's bounds.
 */
package app.render;

import rtf.Canvas;

/**
 * Draws the text of a shape from a cursor; its drawer covers the shape's bounds.
 */
public final class TextRenderer {
    public final TextCursor cursor;
    public final DrawOptions options;
    public final Canvas drawer;

    public TextRenderer(TextCursor cursor, DrawOptions options) {
        this.cursor = cursor;
        this.options = options;
        this.drawer = new Canvas(cursor.shape.bounds);
    }
}
