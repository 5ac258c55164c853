/*
 * Holds an image's pixel size and resolution; the two-argument constructor assumes 96 dpi both
 * ways, and the fields and accessors give the same values.
 */
package pdf;

/**
 * What is known of an image: its size in pixels and its resolution in dots per inch.
 */
public final class ImageInfo {
    public final int width;
    public final int height;
    public final double horizontalResolution;
    public final double verticalResolution;

    public ImageInfo(int width, int height) {
        this(width, height, 96.0, 96.0);
    }

    public ImageInfo(int width, int height, double horizontalResolution, double verticalResolution) {
        this.width = width;
        this.height = height;
        this.horizontalResolution = horizontalResolution;
        this.verticalResolution = verticalResolution;
    }

    public final int width() {
        return this.width;
    }

    public final int height() {
        return this.height;
    }

    /**
     * A size of width by height units at resolution units per inch both ways.
     */
    public static ImageInfo create(int width, double resolution, int height) {
        // The resolution comes second among the arguments but is used for both axes: create(100,
        // 300.0, 50) is 100 by 50 pixels at 300 dpi.
        return new ImageInfo(width, height, resolution, resolution);
    }
}
