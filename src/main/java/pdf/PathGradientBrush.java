/*
 * Path gradient paint of kind 4, whose colour transform rewrites each stop colour in place.
 */
package pdf;

/**
 * A gradient along a path, by its colour stops.
 */
public final class PathGradientBrush extends RasterPaint {
    public PathGradientBrush() {
        super(4);
    }

    @Override
    public final void transform(ColorTransform transform) {
        // A brush without stops is left unchanged.
        if (this.stops != null) {
            for (GradientStop stop : this.stops) {
                stop.color = transform.apply(stop.color);
            }
        }
    }
}
