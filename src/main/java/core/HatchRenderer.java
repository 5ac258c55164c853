/*
 * Expands the 64 pattern bits of a hatch brush into an 8 by 8 tile of 24-bit RGB pixels.
 */
package core;

/**
 * Draws hatch brushes as images.
 */
public final class HatchRenderer {
    private HatchRenderer() {
    }

    /**
     * The brush's 8 by 8 tile as RGB samples, row by row.
     */
    public static byte[] render(HatchBrush brush) {
        byte[] samples = new byte[8 * 8 * 3];
        for (int i = 0; i < 64; i++) {
            // Bit i is pixel i, at row i / 8 and column i % 8; bit 9 gives row 1, column 1, bytes
            // 27 to 29.
            Color color = (brush.pattern >>> i & 1) != 0 ? brush.foreColor : brush.backColor;
            samples[i * 3] = (byte) color.getRed();
            samples[i * 3 + 1] = (byte) color.getGreen();
            samples[i * 3 + 2] = (byte) color.getBlue();
        }
        return samples;
    }
}
