/*
 * Creates a non-group shape; only the document is passed on to the Shape constructor.
 */
package app.render;

/**
 * A shape that is not a group: a picture, text box or drawn figure.
 */
public class PictureShape extends Shape {
    /**
     * The kind code says how the shape was made (1 read from a drawing).
     */
    public PictureShape(Document document, byte kind) {
        super(document);
    }
}
