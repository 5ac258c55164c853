/*
 * Wraps a single bitmap taken from an Image and changes it through a series of calls. applyOp,
 * fade and blur rewrite its pixels through a PixelBuffer's int array, expand swaps in a larger
 * bitmap, and encode writes whichever bitmap is current. Calls build on each other, so expand
 * followed by blur blurs the enlarged bitmap. The Image keeps its original bitmap reference even
 * after expand.
 */
package graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import java.io.ByteArrayOutputStream;
import java.util.function.IntUnaryOperator;
import pdf.Image;
import pdf.RgbColor;
import raster.PixelBuffer;

/**
 * Edits an image's pixels in place (expand makes a larger copy) and encodes the result as PNG.
 */
public final class ImageEditor {
    private Bitmap bitmap;

    public ImageEditor(Image image) {
        this.bitmap = image.bitmap;
    }

    /**
     * Replaces each ARGB value with op's result in array order; flush is called once, after the
     * last write.
     */
    public void applyOp(IntUnaryOperator op) {
        PixelBuffer pixels = new PixelBuffer(this.bitmap);
        int[] data = (int[]) pixels.data;
        for (int i = 0; i < data.length; i++) {
            data[i] = op.applyAsInt(data[i]);
        }
        pixels.flush();
    }

    /**
     * Scales the alpha of each row from startAlpha at the top to endAlpha at the bottom, 0 to 255.
     */
    public void fade(int startAlpha, int endAlpha) {
        PixelBuffer pixels = new PixelBuffer(this.bitmap);
        int[] data = (int[]) pixels.data;
        int width = this.bitmap.getWidth();
        int height = this.bitmap.getHeight();
        for (int y = 0; y < height; y++) {
            // Interpolates with integer division. For height 5 going from 255 to 0, row 2 gets 255
            // + (-510)/4 = 128 and row 4 gets 0. A single row avoids dividing by zero.
            int factor = height == 1 ? startAlpha : startAlpha + (endAlpha - startAlpha) * y / (height - 1);
            for (int x = 0; x < width; x++) {
                int argb = data[y * width + x];
                data[y * width + x] = (argb >>> 24) * factor / 255 << 24 | argb & 0xFFFFFF;
            }
        }
        pixels.flush();
    }

    /**
     * Adds a border of the given width in color on every side; feathered, the result is then
     * blurred by the same width so the edge fades out.
     */
    public void expand(int pixels, boolean feather, RgbColor color) {
        // A 100 by 50 bitmap with pixels 10 becomes 120 by 70, with the original drawn at (10,
        // 10).
        Bitmap larger = Bitmap.createBitmap(this.bitmap.getWidth() + 2 * pixels, this.bitmap.getHeight() + 2 * pixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(larger);
        // SRC mode writes the colour, alpha included, over every pixel, so the border can be
        // transparent.
        canvas.drawColor(color.value, android.graphics.PorterDuff.Mode.SRC);
        canvas.drawBitmap(this.bitmap, pixels, pixels, null);
        this.bitmap = larger;
        if (feather) {
            blur(pixels);
        }
    }

    /**
     * Three passes of a box blur of the given radius on every channel, close to a Gaussian blur.
     */
    public void blur(int radius) {
        if (radius <= 0) {
            return;
        }
        PixelBuffer pixels = new PixelBuffer(this.bitmap);
        int[] data = (int[]) pixels.data;
        int width = this.bitmap.getWidth();
        int height = this.bitmap.getHeight();
        for (int pass = 0; pass < 3; pass++) {
            // One horizontal pass (lines are rows, step 1) and one vertical pass (lines are
            // columns, step width) per round keep the blur separable.
            boxBlur(data, width, height, radius, 1, width);
            boxBlur(data, height, width, radius, width, 1);
        }
        pixels.flush();
    }

    /**
     * Averages each run of 2 radius + 1 pixels along lines of the given length, with a running
     * sum per channel; step moves along a line and lineStep to the next line.
     */
    private static void boxBlur(int[] data, int length, int lines, int radius, int step, int lineStep) {
        int[] line = new int[length];
        for (int l = 0; l < lines; l++) {
            int start = l * lineStep;
            for (int i = 0; i < length; i++) {
                line[i] = data[start + i * step];
            }
            int[] sums = new int[4];
            // Seeds the window for position 0 with positions 0 through radius, capped at the end
            // of the line.
            for (int j = 0; j <= Math.min(radius, length - 1); j++) {
                add(sums, line[j], 1);
            }
            for (int i = 0; i < length; i++) {
                // Near the ends the window is cut off, so the divisor shrinks: radius 2 at
                // position 0 averages 3 values, not 5.
                int count = Math.min(length - 1, i + radius) - Math.max(0, i - radius) + 1;
                int argb = 0;
                for (int c = 0; c < 4; c++) {
                    argb |= sums[c] / count << (c * 8);
                }
                data[start + i * step] = argb;
                // Slides the window from i to i + 1 by adding the value entering on the right and
                // dropping the one leaving on the left. The line array keeps the original values
                // because data is overwritten as the loop goes.
                if (i + radius + 1 < length) {
                    add(sums, line[i + radius + 1], 1);
                }
                if (i - radius >= 0) {
                    add(sums, line[i - radius], -1);
                }
            }
        }
    }

    private static void add(int[] sums, int argb, int sign) {
        for (int c = 0; c < 4; c++) {
            sums[c] += sign * (argb >>> (c * 8) & 0xFF);
        }
    }

    public byte[] encode() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect.
        this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
