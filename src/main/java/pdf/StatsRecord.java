/*
 * Plain mutable record of a length, border, width and count.
 */
package pdf;

public final class StatsRecord {
    public long length;
    public int border;
    public int width;
    public int count;
}
