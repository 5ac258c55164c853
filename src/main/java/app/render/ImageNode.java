/*
 * Holds a replaceable reference to a shape's picture data.
 */
package app.render;

/**
 * A picture of a shape, with the reference to its data.
 */
public final class ImageNode {
    public ImageReference imageData;

    public final void setImageData(ImageReference imageData) {
        this.imageData = imageData;
    }
}
