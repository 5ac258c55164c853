/*
 * A mutable width that is 0 until it is set.
 */
package app.render;

/**
 * A measured width.
 */
public final class Extent {
    public double width;
}
