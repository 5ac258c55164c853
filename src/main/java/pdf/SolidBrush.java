package pdf;

/**
 * A brush of one colour.
 */
public final class SolidBrush extends Paint {
    public final RgbColor color;

    public SolidBrush(RgbColor color) {
        super(0);
        this.color = color;
    }
}
