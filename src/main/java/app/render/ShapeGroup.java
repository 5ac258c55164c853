/*
 * A group shape that reports type 5 and owns one frame, whose canvas holds its children.
 */
package app.render;

/**
 * A group shape as the shape list tells it apart, by type 5; the shapes in it go on its frame's
 * canvas.
 */
public final class ShapeGroup extends GroupShape {
    public final ShapeFrame frame = new ShapeFrame();

    public ShapeGroup(Document document) {
        // The byte 1 is passed to GroupShape unchanged.
        super(document, (byte) 1);
    }

    @Override
    public int getType() {
        return 5;
    }

    public final ShapeFrame getFrame() {
        return this.frame;
    }
}
