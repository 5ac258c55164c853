/*
 * Turns brush pixels, or a paint rasterized at a fixed size, into PNG bytes.
 */
package pdf;

import android.graphics.Bitmap;
import java.io.ByteArrayOutputStream;

/**
 * Encodes bitmaps.
 */
public final class ImageConverter {
    /**
     * The brush's bitmap as PNG bytes.
     */
    public static byte[] toBytes(BitmapBrush brush) {
        // The pixels are read row by row, width to a row; the bitmap is recycled once the PNG has
        // been written.
        Bitmap bitmap = Bitmap.createBitmap(brush.pixels, brush.width, brush.height, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        bitmap.recycle();
        return out.toByteArray();
    }

    /**
     * The paint drawn into a 64 by 64 pixel image; options are not in use.
     */
    public static ImagePaint toImagePaint(RasterPaint paint, Object options) {
        // The paint is rasterized at 64 and wrapped back as an ImagePaint.
        return new ImagePaint(toBytes(new BitmapBrush(64, 64, paint.rasterize(64))));
    }
}
