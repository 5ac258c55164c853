package app.render;

/**
 * A segment of an animation path feeding a property: its value (positive infinity for none),
 * whether it is enabled, and whether several values combine by maximum rather than minimum.
 */
public final class PathSegment implements lC {
    public float value = Float.POSITIVE_INFINITY;
    public boolean enabled;
    public boolean prefersMax;
}
