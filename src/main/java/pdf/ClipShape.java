/*
 * A rectangular clip region given by its bounds, which are fixed once it is made; fromBounds is
 * the same as the constructor.
 */
package pdf;

/**
 * A clip region: a rectangle.
 */
public class ClipShape {
    public final Bounds bounds;

    public ClipShape(Bounds bounds) {
        this.bounds = bounds;
    }

    public static ClipShape fromBounds(Bounds bounds) {
        return new ClipShape(bounds);
    }
}
