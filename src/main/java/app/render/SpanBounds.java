/*
 * An immutable pair of start and end values, stored as given without checking their order.
 */
package app.render;

/**
 * The narrowest and widest a table can be laid out.
 */
public final class SpanBounds {
    public final int start;
    public final int end;

    public SpanBounds(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
