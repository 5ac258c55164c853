/*
 * Mutable pair of flags for a line's arrow heads: c() reads the start flag and b() the end flag.
 */
package app.render;

/**
 * The arrow heads of a line: at its start (c) and at its end (b).
 */
public final class Kd {
    public boolean startArrow;
    public boolean endArrow;

    public boolean c() {
        return startArrow;
    }

    public boolean b() {
        return endArrow;
    }
}
