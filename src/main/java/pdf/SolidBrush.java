/*
 * A one-colour paint used as a brush; it adds nothing to SolidPaint.
 */
package pdf;

/**
 * A brush of one colour.
 */
public final class SolidBrush extends SolidPaint {
    public SolidBrush(RgbColor color) {
        super(color);
    }
}
