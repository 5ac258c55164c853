/*
 * A shape subclass that only passes its document on to Shape.
 */
package app.render;

/**
 * A shape with a text box of its own.
 */
public class TextSection extends Shape {
    public TextSection(Document document) {
        super(document);
    }
}
