/*
 * Mutable pair of packed longs: a laid-out child's size and its position.
 */
package app.render;

/**
 * A child of a laid-out node: its size and its position, each packed as two floats.
 */
public final class LayoutChild {
    public long metrics;
    public long position;
}
