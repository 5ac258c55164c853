package pdf;

/**
 * How a line or an area is painted: with one colour.
 */
public final class Paint {
    public final RgbColor color;

    public Paint(RgbColor color) {
        this.color = color;
    }
}
