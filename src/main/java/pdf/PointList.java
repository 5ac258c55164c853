/*
 * Base for point lists. items may be longer than count, and get checks the index against count,
 * not the array length, throwing IndexOutOfBoundsException outside 0 to count - 1.
 */
package pdf;

/**
 * A list of points, each packed into a long (x's float bits low, y's high).
 */
public abstract class PointList {
    public long[] items;
    public int count;

    public final long get(int index) {
        if (index < 0 || index >= this.count) {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + this.count);
        }
        return this.items[index];
    }
}
