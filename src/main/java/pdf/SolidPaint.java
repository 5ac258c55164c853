/*
 * A paint of one colour that passes its colour to Paint.
 */
package pdf;

/**
 * A paint of one colour, kind 0.
 */
public class SolidPaint extends Paint {
    public SolidPaint(RgbColor color) {
        super(color);
    }
}
