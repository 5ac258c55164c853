package pdf;

import android.graphics.Bitmap;

/**
 * A bitmap drawing surface.
 */
public final class Image {
    public final Bitmap bitmap;

    public Image(int width, int height) {
        this.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    public final void recycle() {
        this.bitmap.recycle();
    }
}
