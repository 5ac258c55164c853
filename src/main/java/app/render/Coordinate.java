/*
 * Holds one axis value of a guide point, marked as absolute or as a fraction of the shape. For
 * example, a relative value of 50000 is half of the shape's size on that axis.
 */
package app.render;

/**
 * One coordinate of a guide point: a value in the shape's coordinate space or, when relative, in
 * 100000ths of the shape's size.
 */
public final class Coordinate {
    public final int value;
    public final boolean relative;

    public Coordinate(int value, boolean relative) {
        this.value = value;
        this.relative = relative;
    }
}
