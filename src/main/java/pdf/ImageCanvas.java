/*
 * Draws straight into the image's bitmap, which must be changeable; after close or release, canvas
 * is null.
 */
package pdf;

import android.graphics.Canvas;

/**
 * A canvas that draws on an image.
 */
public final class ImageCanvas {
    public Canvas canvas;

    public ImageCanvas(Image image) {
        this.canvas = new Canvas(image.bitmap);
    }

    public final void close() {
        release();
    }

    public final void release() {
        this.canvas = null;
    }
}
