/*
 * Immutable pairing of a point and a colour; both are stored exactly as passed, and the colour is
 * not copied.
 */
package geometry;

import pdf.RgbColor;

/**
 * A mesh vertex: a packed point (x in the low 32 bits) and its colour.
 */
public final class Vertex {
    public final long point;
    public final RgbColor color;

    public Vertex(long point, RgbColor color) {
        this.point = point;
        this.color = color;
    }
}
