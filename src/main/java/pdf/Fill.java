/*
 * Holds one immutable colour; the fill has no other settings.
 */
package pdf;

/**
 * A solid fill.
 */
public final class Fill {
    public final RgbColor color;

    public Fill(RgbColor color) {
        this.color = color;
    }
}
