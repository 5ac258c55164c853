/*
 * Represents an immutable float rectangle and the operations on it: union, intersection, edges,
 * area, and conversion to and from longs that pack two floats. Right and bottom are always worked
 * out from x plus width and y plus height, never stored. A width or height of 0 or less makes a
 * rectangle count as empty.
 */
package pdf;

/**
 * A rectangle by its top-left corner and size; left and top are the same values as x and y.
 */
public final class Bounds {
    public static final Bounds EMPTY = new Bounds(0, 0, 0, 0);

    public final float x;
    public final float y;
    public final float width;
    public final float height;
    public final float left;
    public final float top;

    public Bounds(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.left = x;
        this.top = y;
    }

    /**
     * From a position and a size, each packed as two floats.
     */
    public Bounds(long position, long size) {
        // The low 32 bits give x or width as float bits, and MapUtil.getY reads the other value.
        this(Float.intBitsToFloat((int) position), MapUtil.getY(position), Float.intBitsToFloat((int) size), MapUtil.getY(size));
    }

    /**
     * The smallest rectangle holding both; a null one gives the other.
     */
    public static Bounds union(Bounds a, Bounds b) {
        if (a == null || b == null) {
            // Two nulls give null.
            return a == null ? b : a;
        }
        float x = Math.min(a.x, b.x);
        float y = Math.min(a.y, b.y);
        // Right and bottom come from both boxes, so the union also covers any gap between them.
        return new Bounds(x, y, Math.max(a.getRight(), b.getRight()) - x, Math.max(a.getBottom(), b.getBottom()) - y);
    }

    public final long position() {
        return MapUtil.pack(this.x, this.y);
    }

    public final long packedOrigin() {
        return position();
    }

    public final long size() {
        return MapUtil.pack(this.width, this.height);
    }

    public final float bottom() {
        return getBottom();
    }

    /**
     * The size, packed as width and height.
     */
    public final long toPacked() {
        return MapUtil.pack(this.width, this.height);
    }

    /**
     * Whether the rectangle sets no bounds: an empty one stands for the whole of what it limits.
     */
    public final boolean isUnbounded() {
        // Uses the same test as isEmpty, so EMPTY and any zero-width box count as unbounded.
        return this.width <= 0 || this.height <= 0;
    }

    public final float getRight() {
        return this.x + this.width;
    }

    public final float getBottom() {
        return this.y + this.height;
    }

    /**
     * True when the width or the height is 0 or less.
     */
    public final boolean isEmpty() {
        return this.width <= 0 || this.height <= 0;
    }

    public final float area() {
        return this.width * this.height;
    }

    /**
     * The overlap of both; empty when they do not overlap.
     */
    public static Bounds intersect(Bounds a, Bounds b) {
        float left = Math.max(a.x, b.x);
        float top = Math.max(a.y, b.y);
        float right = Math.min(a.getRight(), b.getRight());
        float bottom = Math.min(a.getBottom(), b.getBottom());
        // Edges that only touch still give a box: (0,0,10,10) and (10,0,5,5) meet in the
        // zero-width Bounds(10,0,0,5), not EMPTY.
        return right < left || bottom < top ? EMPTY : new Bounds(left, top, right - left, bottom - top);
    }

    @Override
    public final String toString() {
        return Strings.format("X={0}, Y={1}, Width={2}, Height={3}", this.x, this.y, this.width, this.height);
    }

    /** As size. */
    public final long a() {
        return size();
    }

    public final float right() {
        return getRight();
    }
}
