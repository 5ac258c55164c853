/*
 * Holds an image to draw, with its packed place and size and its text; visitors reach it through
 * visitImageShape.
 */
package pdf;

/**
 * A drawn image with its alternative text: position and size are packed with the first value in the
 * low 32 bits, and data holds the encoded image.
 */
public class ImageShape extends Shape {
    public String text;
    public long position;
    public long size;
    public byte[] data;

    public ImageShape(long position, long size, byte[] data, String text) {
        this.position = position;
        this.size = size;
        this.data = data;
        this.text = text;
    }

    public String getText() {
        return this.text;
    }

    @Override
    public void accept(Visitor visitor) {
        visitor.visitImageShape(this);
    }

    /**
     * The shape to draw for this one where it is used, or null when it has no image to show.
     */
    public ImageShape resolve(Painter painter, StyleContext context, Transform2 transform) {
        // A shape with null or empty data resolves to null, so nothing is drawn; painter, context
        // and transform are not used.
        return this.data == null || this.data.length == 0 ? null : this;
    }
}
