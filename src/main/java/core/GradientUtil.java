/*
 * Derives a horizontal gradient axis from a brush's bounds.
 */
package core;

import pdf.Bounds;
import pdf.LinearGradientBrush;

/**
 * Gradient geometry.
 */
public final class GradientUtil {
    private GradientUtil() {
    }

    /**
     * The start and end points of the gradient axis, each packed as by Sizes.pack: across the
     * middle of the brush bounds, left to right.
     */
    public static long[] getDomain(LinearGradientBrush brush) {
        Bounds bounds = brush.bounds;
        // Example: y 10 and height 20 give a middle of 20, so x 5 with a right edge of 105 gives
        // the points (5, 20) and (105, 20).
        int middle = Math.round(bounds.y + bounds.height / 2);
        return new long[] {Sizes.pack(Math.round(bounds.x), middle), Sizes.pack(Math.round(bounds.getRight()), middle)};
    }
}
