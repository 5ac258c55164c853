package pdf;

/**
 * What is known of an image: its size in pixels.
 */
public final class ImageInfo {
    private final int width;
    private final int height;

    public ImageInfo(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final int width() {
        return this.width;
    }

    public final int height() {
        return this.height;
    }
}
