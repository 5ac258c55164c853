/*
 * Marks a range end by node and inclusion flag.
 */
package app.render;

/**
 * One end of a range: the node b, and whether the node itself belongs to the range.
 */
public final class IL {
    public final g2_2 b;
    public final boolean inclusive;

    public IL(g2_2 node, boolean inclusive) {
        this.b = node;
        this.inclusive = inclusive;
    }

    /** True when the range starts after the node. */
    public final boolean h() {
        // h and i give the same answer; which one applies depends on whether this is the start or
        // the end.
        return !inclusive;
    }

    /** True when the range ends before the node. */
    public final boolean i() {
        return !inclusive;
    }
}
