package pdf;

/**
 * Converts between page units.
 */
public final class UnitConverter {
    private UnitConverter() {
    }

    /**
     * CSS pixels are 96 to the inch and points 72, so a pixel is 0.75 points.
     */
    public static double pixelsToPoints(double pixels) {
        return pixels * 0.75;
    }
}
