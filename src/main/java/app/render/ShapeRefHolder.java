/*
 * Holds one shape reference; resolve returns it as stored, or null when none is set.
 */
package app.render;

/**
 * Holds the shape of an object.
 */
public final class ShapeRefHolder {
    public ShapeRef shape;

    public ShapeRef resolve() {
        return this.shape;
    }
}
