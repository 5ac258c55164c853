/*
 * Holds a fill region as an array of rectangles; a single box gives a one-element array.
 */
package pdf;

/**
 * An outline to fill, made of rectangles.
 */
public final class Geometry {
    public final Bounds[] rects;

    public Geometry(Bounds[] rects) {
        this.rects = rects;
    }

    public static Geometry fromBounds(Bounds bounds) {
        return new Geometry(new Bounds[] {bounds});
    }
}
