/*
 * Wraps an ARGB_8888 bitmap that is either blank or decoded from encoded bytes, lets callers remap
 * its pixels with int operators, and writes it out as PNG through a ByteSink. Every constructor
 * leaves a changeable bitmap, which ImageCanvas needs in order to draw on it. dispose, release and
 * recycle all free the bitmap, after which it cannot be used.
 */
package pdf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import graphics.FilterChain;
import java.io.OutputStream;
import java.util.function.IntUnaryOperator;
import raster.PixelBuffer;

/**
 * A bitmap drawing surface.
 */
public final class Image {
    /**
     * The format code of PNG, the one format write supports.
     */
    public static final int PNG = 6;
    public final Bitmap bitmap;

    public Image(int width, int height) {
        this.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * A changeable bitmap decoded from encoded image bytes; options are not in use.
     */
    public Image(byte[] data, Object options) {
        Bitmap decoded = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (decoded == null) {
            throw new IllegalArgumentException("Image data cannot be decoded.");
        }
        // BitmapFactory gives an unchangeable bitmap, so it is copied into a changeable one in
        // ARGB_8888.
        this.bitmap = decoded.copy(Bitmap.Config.ARGB_8888, true);
    }

    public Image(ImagePaint paint) {
        this(paint.data, null);
    }

    public final void dispose() {
        recycle();
    }

    public final void recycle() {
        this.bitmap.recycle();
    }

    public final void release() {
        recycle();
    }

    public final PixelBuffer pixels() {
        return new PixelBuffer(this.bitmap);
    }

    public final void applyOp(IntUnaryOperator op) {
        PixelBuffer pixels = pixels();
        int[] data = (int[]) pixels.data;
        for (int i = 0; i < data.length; i++) {
            data[i] = op.applyAsInt(data[i]);
        }
        pixels.flush();
    }

    /**
     * Each filter is a full pass over the pixels, applied in the chain's order, so each filter
     * sees the previous one's output.
     */
    public final void applyFilters(FilterChain filters) {
        for (IntUnaryOperator filter : filters) {
            applyOp(filter);
        }
    }

    public final void write(int format, ByteSink sink) {
        if (format != PNG) {
            throw new IllegalArgumentException("Unsupported image format " + format);
        }
        // The anonymous stream forwards every byte to sink; the quality argument has no effect for
        // PNG.
        this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, new OutputStream() {
            @Override
            public void write(int b) {
                sink.write(b);
            }

            @Override
            public void write(byte[] buffer, int offset, int count) {
                sink.write(buffer, offset, count);
            }
        });
    }

    public final void writeTo(ByteSink sink) {
        write(PNG, sink);
    }
}
