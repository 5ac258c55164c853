/*
 * Immutable settings for walking a range; all three fields are fixed at construction and read
 * directly by callers.
 */
package app.render;

/**
 * How a range is walked: a the range, b whether its start node is visited and c whether its
 * end node is (each only when the range includes it).
 */
public class Bq {
    public final Gw a;
    public final boolean b;
    public final boolean c;

    public Bq(Gw range, boolean visitStart, boolean visitEnd) {
        this.a = range;
        this.b = visitStart;
        this.c = visitEnd;
    }
}
