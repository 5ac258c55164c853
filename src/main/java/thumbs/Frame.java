/*
 * Pairs a thumbnail bitmap with its mutable Android drawing rectangle.
 */
package thumbs;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * One thumbnail of a video strip and where it is drawn.
 */
public final class Frame {
    public Rect rect;
    public Bitmap bitmap;
}
