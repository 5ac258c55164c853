/*
 * Names a PDF font and scales its widths, reading unitsPerEm from the FontFace stored as the pixel
 * buffer's data.
 */
package pdf;

/**
 * A font as a PDF names and measures it: its name and the pixel buffer whose data is its
 * FontFace; scale turns font units into PDF glyph space, 1000 units to the em.
 */
public class FontMetrics {
    public String fontName;
    public PixelBuffer pixels;

    public FontMetrics(String fontName, PixelBuffer pixels) {
        this.fontName = fontName;
        this.pixels = pixels;
    }

    /**
     * Font units in 1000ths of an em, rounded: 1024 in a 2048-unit font gives 500.
     */
    public final int scale(int value) {
        // The cast fails unless pixels.data holds a FontFace; Math.round rounds halves up, so 1.5
        // gives 2.
        return Math.round(value * 1000.0F / ((FontFace) this.pixels.data).unitsPerEm);
    }
}
