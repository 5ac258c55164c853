/*
 * Converts lengths between points and pixels by the ratio 96 to 72.
 */
package pdf;

/**
 * Page lengths between points (72 per inch) and pixels (96 per inch).
 */
public final class PageSizes {
    private PageSizes() {
    }

    /**
     * Points to pixels: 72 gives 96.
     */
    public static float toFloat(double points) {
        return (float) (points * 96.0 / 72.0);
    }

    /**
     * Pixels to points: 96 gives 72.
     */
    public static float toPoints(int pixels) {
        // Divides in float, so 10 pixels give 7.5 points.
        return pixels * 72f / 96f;
    }
}
