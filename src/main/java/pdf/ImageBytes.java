/*
 * Holds encoded image bytes and turns null into an empty array, so data is never null.
 */
package pdf;

/**
 * The encoded bytes of an image.
 */
public final class ImageBytes {
    public final byte[] data;

    public ImageBytes(byte[] data) {
        this.data = data != null ? data : new byte[0];
    }

    public final boolean isEmpty() {
        return this.data.length == 0;
    }
}
