/*
 * Holds a path point's two coordinates as ValueFlag values; either one can be replaced.
 */
package app.render;

/**
 * A point of a shape's geometry path; a flagged coordinate refers to a formula result.
 */
public final class PathPoint {
    public ValueFlag x;
    public ValueFlag y;

    public PathPoint(ValueFlag x, ValueFlag y) {
        this.x = x;
        this.y = y;
    }
}
