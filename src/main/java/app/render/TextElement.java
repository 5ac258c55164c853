/*
 * Immutable triple of document, text and format, stored as given with no checks.
 */
package app.render;

/**
 * Text that stands for a picture, such as the text result of a shape, with its format.
 */
public final class TextElement {
    public final Document document;
    public final String text;
    public final Position format;

    public TextElement(Document document, String text, Position format) {
        this.document = document;
        this.text = text;
        this.format = format;
    }
}
