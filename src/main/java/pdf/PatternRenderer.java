/*
 * Static-only; render returns the paint's own toImage bytes.
 */
package pdf;

/**
 * Renders pattern paints as images.
 */
public final class PatternRenderer {
    private PatternRenderer() {
    }

    public static byte[] render(PatternPaint paint) {
        return paint.toImage();
    }
}
