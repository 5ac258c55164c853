/*
 * A shape built from glyph contours, each a flat x, y array, with one flag saying whether they are
 * closed.
 */
package pdf;

import java.util.ArrayList;

/**
 * A shape drawn from glyph contours: polygons of x, y pairs, closed or open.
 */
public final class GlyphShape extends Shape {
    public final ArrayList<float[]> contours;
    public final boolean closed;

    public GlyphShape(ArrayList<float[]> contours, boolean closed) {
        this.contours = contours;
        this.closed = closed;
    }
}
