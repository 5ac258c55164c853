/*
 * A picture shape that records a shape type at construction and carries anchoring, wrap, size, an
 * image holder and an optional text frame; isAttached looks for the shape in the section bodies.
 */
package app.render;

/**
 * A shape made while converting a document, such as a picture frame (shape type 75) for an image:
 * its anchoring, size in points and image.
 */
public class ShapeElement extends PictureShape {
    /** 0 inline with the text. */
    public int anchorType;
    public final ImageData imageData = new ImageData();
    /** The frame of a text box's text. */
    public TextFrame textFrame;

    public ShapeElement(DocumentModel document, int shapeType) {
        // The cast means document must be a Document at run time, or construction throws
        // ClassCastException; the byte passed is always 0.
        super((Document) document, (byte) 0);
        this.shapeType = shapeType;
    }

    public final void setAnchorType(int anchorType) {
        this.anchorType = anchorType;
    }

    public final void setWrapMode(int wrapType) {
        this.wrapType = wrapType;
    }

    /**
     * Whether the shape is in the content of a section of its document.
     */
    public final boolean isAttached() {
        // With no document the shape cannot be in any section, so the answer is false.
        if (this.document != null) {
            for (Section section : this.document.sections) {
                // Sections without a body are skipped; contains matches by equals, so the search
                // is linear in each body's items.
                if (section.body != null && section.body.items.contains(this)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Both values are stored as given, with no check for negative sizes.
     */
    public final void setSize(double width, double height) {
        this.width = width;
        this.height = height;
    }

    public final ImageData getImageData() {
        return this.imageData;
    }
}
