/*
 * Wraps only the shape; no offset is stored here.
 */
package app.render;

/**
 * A position in the text of a shape, from its start.
 */
public final class TextCursor {
    public final ShapeElement shape;

    public TextCursor(ShapeElement shape) {
        this.shape = shape;
    }
}
