/*
 * Holds a shape's font reference, created with the style; fontReference returns that same object.
 */
package app.render;

/**
 * The style of a shape: here, the reference to the font its text takes.
 */
public final class ShapeStyle {
    public FontReference fontReference = new FontReference();

    public final FontReference fontReference() {
        return this.fontReference;
    }
}
