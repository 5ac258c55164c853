/*
 * Holds a guide point as two coordinates, each of them absolute or relative on its own.
 */
package app.render;

/**
 * A guide point of a shape.
 */
public final class ControlPoint {
    public Coordinate x;
    public Coordinate y;

    public ControlPoint(Coordinate x, Coordinate y) {
        this.x = x;
        this.y = y;
    }
}
