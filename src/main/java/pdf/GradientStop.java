/*
 * Mutable colour stop holding a colour and its position along the gradient.
 */
package pdf;

/**
 * A colour stop of a gradient, at a position from 0 at the start to 1 at the end.
 */
public final class GradientStop {
    public RgbColor color;
    public float position;
}
