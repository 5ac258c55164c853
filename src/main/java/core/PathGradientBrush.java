/*
 * Brush holding the stops of an edge-to-centre gradient; the array is kept as given and can be
 * replaced.
 */
package core;

import pdf.GradientStop;

/**
 * A brush blending from the edge of a path to its centre; the first stop colours the edge, the
 * last the centre.
 */
public final class PathGradientBrush extends Brush {
    public GradientStop[] stops;

    public PathGradientBrush(GradientStop[] stops) {
        super(4);
        this.stops = stops;
    }
}
