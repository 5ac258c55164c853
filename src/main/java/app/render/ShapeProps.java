/*
 * A PropertyStore whose deepCopy casts the result of copy, so copy has to return a ShapeProps or
 * the cast throws ClassCastException.
 */
package app.render;

/**
 * The shape properties of a chart element, such as its fill and outline, by key.
 */
public final class ShapeProps extends PropertyStore {
    public final ShapeProps deepCopy() {
        return (ShapeProps) copy();
    }
}
