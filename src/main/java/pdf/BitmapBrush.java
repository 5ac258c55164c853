/*
 * Describes a bitmap brush by its size and ARGB pixels, and turns itself into image bytes through
 * ImageConverter.toBytes.
 */
package pdf;

/**
 * A brush of a bitmap: its size and its pixels as ARGB, row by row from the top.
 */
public final class BitmapBrush extends PatternPaint {
    public final int width;
    public final int height;
    public final int[] pixels;

    public BitmapBrush(int width, int height, int[] pixels) {
        super(1);
        this.width = width;
        this.height = height;
        this.pixels = pixels;
    }

    @Override
    public byte[] toImage() {
        return ImageConverter.toBytes(this);
    }
}
