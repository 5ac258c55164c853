/*
 * Works on one ARGB pixel at a time over its blue, green and red bytes, comparing each with the
 * same byte of the background's value; the background's alpha byte is never read.
 */
package graphics;

import java.util.function.IntUnaryOperator;
import pdf.RgbColor;

/**
 * Mode 0 knocks out a background colour: each pixel keeps its colour and takes as alpha its largest
 * channel distance from the background, so the background becomes transparent. Other modes
 * composite each pixel over the background into an opaque pixel.
 */
public final class FlattenOp implements IntUnaryOperator {
    private final int mode;
    private final RgbColor background;

    public FlattenOp(int mode, RgbColor background) {
        this.mode = mode;
        this.background = background;
    }

    @Override
    public int applyAsInt(int argb) {
        int alpha = argb >>> 24;
        int result = 0;
        int distance = 0;
        for (int shift = 0; shift < 24; shift += 8) {
            int over = argb >> shift & 0xFF;
            int under = this.background.value >> shift & 0xFF;
            distance = Math.max(distance, Math.abs(over - under));
            // Each channel is blended by the pixel's alpha: black at alpha 128 over white gives
            // (0*128 + 255*127)/255 = 127.
            result |= (over * alpha + under * (255 - alpha)) / 255 << shift;
        }
        // In mode 0, a 0x80 grey pixel at full alpha over white has distance 127, so its alpha
        // becomes 127.
        return this.mode == 0 ? distance * alpha / 255 << 24 | argb & 0xFFFFFF : 0xFF000000 | result;
    }
}
