package pdf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Reads an encoded image (PNG, JPEG, GIF, BMP or WebP): its size, and its pixels on demand.
 */
public final class ImageReader {
    public final byte[] data;
    public final int width;
    public final int height;

    private ImageReader(byte[] data) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IllegalArgumentException("The image data could not be read.");
        }
        this.data = data;
        this.width = options.outWidth;
        this.height = options.outHeight;
    }

    public static ImageReader open(byte[] data) {
        return new ImageReader(data);
    }

    public static ImageReader read(byte[] data) {
        return new ImageReader(data);
    }

    /**
     * Width and height in pixels.
     */
    public final int[] getSizes() {
        return new int[] {this.width, this.height};
    }

    /**
     * Width and height packed as ints, width in the low 32 bits.
     */
    public final long getPixelSize() {
        return (long) this.height << 32 | this.width & 0xFFFFFFFFL;
    }

    /**
     * The pixels as ARGB, row by row from the top.
     */
    public final int[] readPixels() {
        Bitmap bitmap = BitmapFactory.decodeByteArray(this.data, 0, this.data.length);
        int[] pixels = new int[this.width * this.height];
        bitmap.getPixels(pixels, 0, this.width, 0, 0, this.width, this.height);
        bitmap.recycle();
        return pixels;
    }

    /** A PNG of one light grey pixel, drawn where an image is missing. */
    public static byte[] e() {
        Bitmap pixel = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        pixel.eraseColor(0xFFD3D3D3);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        pixel.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
