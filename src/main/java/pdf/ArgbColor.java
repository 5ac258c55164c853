/*
 * Immutable four-channel colour; values are stored as given, with no range check.
 */
package pdf;

/**
 * A colour by its alpha, red, green and blue channels, 0 to 255.
 */
public final class ArgbColor {
    public final int alpha;
    public final int red;
    public final int green;
    public final int blue;

    public ArgbColor(int alpha, int red, int green, int blue) {
        this.alpha = alpha;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }
}
