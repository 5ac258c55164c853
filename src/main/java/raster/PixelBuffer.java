/*
 * Copies every pixel of the bitmap into one int array when constructed, reads and sets the four
 * channel bytes of a pixel by its index, and copies the array back on flush. Changes stay in the
 * array and do not reach the bitmap until flush is called.
 */
package raster;

import android.graphics.Bitmap;

/**
 * The ARGB pixels of a bitmap, row by row, to read and change; flush writes changes back.
 */
public final class PixelBuffer {
    public final Bitmap bitmap;
    public final Object data;

    public PixelBuffer(Bitmap bitmap) {
        this.bitmap = bitmap;
        // The row stride equals the width, so pixel (x, y) sits at index y * width + x; for
        // example, width 4 puts (1, 2) at index 9.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        this.data = pixels;
    }

    public byte alpha(int index) {
        // The returned bytes are signed, so 0xFF comes back as -1 and callers mask with 0xFF to
        // get 0 to 255.
        return (byte) (((int[]) this.data)[index] >>> 24);
    }

    public byte red(int index) {
        // The cast keeps only the low eight bits, so the sign-extending shift does no harm;
        // 0xFF336699 gives 0x33.
        return (byte) (((int[]) this.data)[index] >> 16);
    }

    public byte green(int index) {
        return (byte) (((int[]) this.data)[index] >> 8);
    }

    public byte blue(int index) {
        return (byte) ((int[]) this.data)[index];
    }

    /**
     * Each byte is masked with 0xFF so a negative byte spreads no sign bits into the other
     * channels; red -1 adds only 0x00FF0000.
     */
    public void set(int index, byte alpha, byte red, byte green, byte blue) {
        ((int[]) this.data)[index] = (alpha & 0xFF) << 24 | (red & 0xFF) << 16 | (green & 0xFF) << 8 | blue & 0xFF;
    }

    public void flush() {
        this.bitmap.setPixels((int[]) this.data, 0, this.bitmap.getWidth(), 0, 0, this.bitmap.getWidth(), this.bitmap.getHeight());
    }
}
