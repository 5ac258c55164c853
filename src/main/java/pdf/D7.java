/*
 * Holds a packed 0xRRGGBB value; e, d and c extract its bytes, so 0xFF8000 gives 255, 128 and 0.
 */
package pdf;

/**
 * An RGB colour.
 */
public final class D7 {
    public final int rgb;

    public D7(int rgb) {
        this.rgb = rgb;
    }

    public final int e() {
        return (rgb >> 16) & 0xFF;
    }

    public final int d() {
        return (rgb >> 8) & 0xFF;
    }

    public final int c() {
        return rgb & 0xFF;
    }
}
