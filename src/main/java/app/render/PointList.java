/*
 * Stores a path's packed points alongside a parallel array of per-point flags, which may be
 * shorter than the points or missing altogether.
 */
package app.render;

/**
 * The points of a path, packed into longs (x's float bits low, y's high), each with its flags.
 */
public final class PointList {
    public long[] values;
    public PointFlags[] flags;

    public PointList(long[] values, PointFlags[] flags) {
        this.values = values;
        this.flags = flags;
    }

    /**
     * The flags of a point; none set when the list has none for it.
     */
    public PointFlags getFlags(int index) {
        // Example: with two flag entries, index 5 finds none; a null array or a null entry is
        // treated the same way, and each such call returns a new object with both flags false.
        PointFlags pointFlags = this.flags != null && index < this.flags.length ? this.flags[index] : null;
        return pointFlags != null ? pointFlags : new PointFlags(false, false);
    }
}
