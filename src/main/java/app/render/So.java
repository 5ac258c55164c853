/*
 * Draws a layer onto an Android bitmap and writes the result out as PNG bytes. d sizes the bitmap
 * from a packed size and the options' horizontal resolution. It then draws each image shape's
 * decoded bytes into its scaled rectangle in layer order, compresses the bitmap, and copies the
 * bytes to the sink.
 */
package app.render;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;

import java.io.ByteArrayOutputStream;

import pdf.ByteSink;
import pdf.ImageShape;
import pdf.Layer;
import pdf.MapUtil;

/**
 * Saves drawings as pictures.
 */
public final class So {
    private So() {
    }

    /**
     * Writes the layer as a PNG of the size (packed, in points) at the options' resolution. The
     * layer's images are drawn; other shapes are left out. The document's settings are not needed
     * for images.
     */
    public static void d(Layer layer, long size, ByteSink stream, SaveOptions options, X_2.Settings settings) {
        // A point is 1/72 inch, so the resolution over 72 gives pixels per point: at 96 dpi a
        // 72-point width becomes 96 pixels. The same scale is used for height.
        float scale = options.horizontalResolution / 72f;
        // The low 32 bits of size hold the width as float bits. Math.max keeps each side at least
        // 1 pixel, because createBitmap rejects a zero size.
        int width = Math.max(1, Math.round(Float.intBitsToFloat((int) size) * scale));
        int height = Math.max(1, Math.round(MapUtil.getY(size) * scale));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (Object shape : layer.shapes) {
            // Shapes that are not images, and images with no data, are skipped.
            if (!(shape instanceof ImageShape) || ((ImageShape) shape).data == null) {
                continue;
            }
            ImageShape image = (ImageShape) shape;
            Bitmap picture = BitmapFactory.decodeByteArray(image.data, 0, image.data.length);
            // decodeByteArray returns null for bytes it cannot decode, so such an image is left
            // out instead of failing the whole picture.
            if (picture == null) {
                continue;
            }
            // Position and size are packed like size: x and width come from the low 32 bits as
            // float bits, and y and height come through MapUtil.getY.
            float x = Float.intBitsToFloat((int) image.position) * scale;
            float y = MapUtil.getY(image.position) * scale;
            float right = x + Float.intBitsToFloat((int) image.size) * scale;
            float bottom = y + MapUtil.getY(image.size) * scale;
            // A null source rectangle draws the whole picture stretched into the target; later
            // images are drawn over earlier ones.
            canvas.drawBitmap(picture, null, new RectF(x, y, right, bottom), null);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect; the bytes are gathered in memory
        // before one write to the sink.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        byte[] bytes = out.toByteArray();
        stream.write(bytes, 0, bytes.length);
    }
}
