/*
 * Extends the Android path with a helper that returns its bounds in a new RectF.
 */
package pdf;

import android.graphics.Path;
import android.graphics.RectF;

/**
 * A drawable path made from path data.
 */
public final class PathHandle extends Path {
    public static int state;

    public static RectF computeBounds(PathHandle path, boolean exact) {
        RectF bounds = new RectF();
        path.computeBounds(bounds, exact);
        return bounds;
    }
}
