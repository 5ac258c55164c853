/*
 * Wraps a packed ARGB int that never changes; the top byte is alpha, so 0xFF000000 is opaque.
 */
package support;

/**
 * A colour as alpha, red, green and blue in one int.
 */
public final class Color {
    /** Opaque black. */
    public static final Color defaultColor = new Color(0xFF000000);

    public final int argb;

    public Color(int argb) {
        this.argb = argb;
    }
}
