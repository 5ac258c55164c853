/*
 * Holds one untyped reference, previous, that callers set and read directly.
 */
package app.render;

/**
 * The floating object being laid out, through the angle it is anchored at.
 */
public final class AnchorPoint {
    public Object previous;
}
