/*
 * Holds encoded image bytes as a kind 2 paint; getImage throws IllegalArgumentException when the
 * bytes cannot be decoded.
 */
package pdf;

/**
 * A paint of an encoded image, kind 2.
 */
public final class ImagePaint extends Paint {
    public final byte[] data;

    public ImagePaint(byte[] data) {
        super(2);
        this.data = data;
    }

    public ImageReader getImage() {
        return ImageReader.open(this.data);
    }
}
