/*
 * An immutable pair of flags saying whether the x and y coordinates of a path point are guide
 * numbers.
 */
package app.render;

/**
 * Which coordinates of a path point are the numbers of guide values rather than positions.
 */
public final class PointFlags {
    public final boolean x;
    public final boolean y;

    public PointFlags(boolean x, boolean y) {
        this.x = x;
        this.y = y;
    }

    /**
     * The flags of a point whose coordinates are guide numbers as x and y say.
     */
    public static PointFlags create(boolean x, boolean y, long point) {
        // The point argument is not read; the flags come from x and y alone, and each call returns
        // a new object.
        return new PointFlags(x, y);
    }
}
