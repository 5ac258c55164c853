/*
 * Pairs a kind with an Android Region and builds Regions from float Bounds.
 */
package pdf;

import android.graphics.Rect;
import android.graphics.Region;

/**
 * Holds a clip region.
 */
public final class RegionHolder {
    public static final Object shared = new Object();

    public final int kind;
    public Region region;

    public RegionHolder(int kind) {
        this.kind = kind;
    }

    /**
     * The region of a rectangle, its edges rounded to whole pixels.
     */
    public static Region regionOf(Bounds bounds) {
        // Rect takes left, top, right and bottom. Math.round rounds half up, so an x of 1.5 gives
        // 2 and -1.5 gives -1.
        return new Region(new Rect(Math.round(bounds.x), Math.round(bounds.y), Math.round(bounds.getRight()), Math.round(bounds.getBottom())));
    }
}
