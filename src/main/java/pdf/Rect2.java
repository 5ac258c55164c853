/*
 * An immutable integer rectangle whose intersects test treats INFINITE, or any rectangle with both
 * extents at Integer.MAX_VALUE, as meeting everything.
 */
package pdf;

/**
 * A rectangle in layout units. In the flow coordinates it is used with, x runs along the flow and
 * y across it, so bottom() ends the x extent and right() the y extent.
 */
public final class Rect2 {
    /** Holds every point. */
    public static final Rect2 INFINITE = new Rect2(Integer.MIN_VALUE / 2, Integer.MIN_VALUE / 2, Integer.MAX_VALUE, Integer.MAX_VALUE);

    public final int x;
    public final int y;
    public final int width;
    public final int height;

    public Rect2(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public final boolean isInfinite() {
        return this.width == Integer.MAX_VALUE && this.height == Integer.MAX_VALUE;
    }

    public final int bottom() {
        return this.x + this.width;
    }

    public final int right() {
        return this.y + this.height;
    }

    /**
     * Whether the two share some area; an infinite rectangle meets every other.
     */
    public final boolean intersects(Rect2 other) {
        // Any rectangle with both extents at Integer.MAX_VALUE counts as infinite, whatever its x
        // and y, and skips the edge comparisons below.
        if (isInfinite() || other.isInfinite()) {
            return true;
        }
        // Edges are exclusive: a rectangle at x 0 with width 10 and one at x 10 only touch, since
        // 10 < 10 fails, so they do not intersect.
        return this.x < other.bottom() && other.x < bottom() && this.y < other.right() && other.y < right();
    }
}
