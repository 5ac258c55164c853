package pdf;

/**
 * A colour stop of a gradient.
 */
public final class GradientStop {
    public RgbColor color;
}
