/*
 * Stores only the packed int, so its bits are read and changed through layout directly.
 */
package app.render;

/**
 * A stack of 2-bit reflow states packed into an int, the top entry in the lowest bits.
 */
public final class ReflowStack {
    public int layout;
}
